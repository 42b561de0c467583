/*
 * Calls the credentials service accepts: delete, request and save. Each takes the callback through
 * which the service later reports the outcome, and CredentialsServiceProxy implements them over a
 * binder.
 */
package app.credentials;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.CredentialRequest;

public interface CredentialsService extends IInterface {

    void deleteCredential(CredentialsCallback cb, DeleteRequest request) throws RemoteException;

    void requestCredentials(CredentialsCallback callback, CredentialRequest request)
            throws RemoteException;

    void saveCredential(CredentialsCallback callback, SaveRequest request) throws RemoteException;
}
