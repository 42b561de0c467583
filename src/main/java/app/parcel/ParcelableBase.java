package app.parcel;

import android.os.Parcelable;

/**
 * Base of the parcels written field by field with ParcelWriter; subclasses write their fields.
 */
public abstract class ParcelableBase implements Parcelable {
    /**
     * Zero means none of the written contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
