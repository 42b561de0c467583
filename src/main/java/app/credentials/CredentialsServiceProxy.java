/*
 * Binder proxy for CredentialsService. Each method obtains a parcel that already carries the
 * interface token, writes the callback and then the request, and sends it with its own transaction
 * code through InterfaceProxy.transact, which also recycles the parcels.
 */
package app.credentials;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.CredentialRequest;

public final class CredentialsServiceProxy extends InterfaceProxy implements CredentialsService {
    CredentialsServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
    }

    @Override
    public final void deleteCredential(final CredentialsCallback callback, final DeleteRequest request)
            throws RemoteException {
        final Parcel data = this.obtainParcel();
        // All three calls write the callback before the request.
        ParcelHelper.writeCallback(data, callback);
        ParcelHelper.writeParcelable(data, request);
        // The code selects the remote call: 1 is request, 2 is delete and 3 is save. Changing a
        // code changes which call the other side runs.
        this.transact(2, data);
    }

    @Override
    public final void requestCredentials(final CredentialsCallback callback,
                                         final CredentialRequest request)
            throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelHelper.writeCallback(data, callback);
        ParcelHelper.writeParcelable(data, request);
        this.transact(1, data);
    }

    @Override
    public final void saveCredential(final CredentialsCallback callback, final SaveRequest request)
            throws RemoteException {
        final Parcel data = this.obtainParcel();
        ParcelHelper.writeCallback(data, callback);
        ParcelHelper.writeParcelable(data, request);
        this.transact(3, data);
    }
}
