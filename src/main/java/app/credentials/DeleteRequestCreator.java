/*
 * Rebuilds a DeleteRequest from a parcel by reading fields up to the end position taken from its
 * header.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

import com.google.android.gms.auth.api.credentials.Credential;

public final class DeleteRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int readEnd = ParcelUtils.readEnd(parcel);
        Credential credential = null;
        // Fields are read by id until readEnd: id 1 fills the credential and any other id is
        // skipped. A parcel without field 1 therefore yields a DeleteRequest with a null
        // credential.
        while (parcel.dataPosition() < readEnd) {
            final int readHeader = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(readHeader)) {
                case 1:
                    credential = ParcelUtils.readParcelable(parcel, readHeader, Credential.CREATOR);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelUtils.finishRead(parcel, readEnd);
        return new DeleteRequest(credential);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new DeleteRequest[size];
    }
}
