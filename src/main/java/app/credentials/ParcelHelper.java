package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the arguments of a service call.
 */
final class ParcelHelper {
    private ParcelHelper() {
    }

    static void writeCallback(Parcel parcel, CredentialsCallback callback) {
        // A null callback is written as a null binder rather than throwing.
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }

    /** A flag (0 for null, else 1), then the value. */
    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            // Matches the flag CredentialsCallbackStub.read checks, so values read back the same
            // way.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
