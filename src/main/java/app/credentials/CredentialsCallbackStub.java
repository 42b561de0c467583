/*
 * Decodes the transactions the credentials service sends back and routes each known code to its
 * callback method, then writes an empty success reply. Every Parcelable argument is preceded by a
 * presence flag, which read() checks. Subclasses must override onStatus if they expect code 2,
 * because the default throws.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

/**
 * Receiving side of the service's replies: 1 credential result, 2 status, 3 string result.
 */
public abstract class CredentialsCallbackStub extends InterfaceStub implements CredentialsCallback {
    protected CredentialsCallbackStub() {
        super("com.google.android.gms.auth.api.credentials.internal.ICredentialsCallbacks");
    }

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onCredentialResult(read(data, Status.CREATOR), read(data, Credential.CREATOR));
                break;
            case 2:
                onStatus(read(data, Status.CREATOR));
                break;
            case 3:
                onStringResult(read(data, Status.CREATOR), data.readString());
                break;
            default:
                // Unknown codes go to the parent, and its result is returned without a reply being
                // written here.
                return super.dispatchTransaction(code, data, reply, flags);
        }
        reply.writeNoException();
        return true;
    }

    private static <T> T read(Parcel data, Parcelable.Creator<T> creator) {
        // A zero flag means null; any other value means the object follows in the parcel.
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }
}
