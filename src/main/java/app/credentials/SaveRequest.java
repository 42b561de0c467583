/*
 * Parcelable that carries a single credential for a save call. SaveRequestCreator reads back what
 * writeToParcel writes.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

import com.google.android.gms.auth.api.credentials.Credential;

public final class SaveRequest extends ParcelableBase {
    public static final Parcelable.Creator<SaveRequest> CREATOR = new SaveRequestCreator();
    private final Credential credential;

    public SaveRequest(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return this.credential;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The credential is written as field 1 between beginWrite and finishWrite, and that id
        // must match case 1 in SaveRequestCreator.
        int beginWrite = ParcelWriter.beginWrite(dest);
        ParcelWriter.writeParcelable(dest, 1, this.credential, flags, false);
        ParcelWriter.finishWrite(dest, beginWrite);
    }
}
