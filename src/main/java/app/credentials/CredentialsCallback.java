/*
 * Callback contract through which the credentials service reports an outcome: a bare status, a
 * status with a string, or a status with a credential.
 */
package app.credentials;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public interface CredentialsCallback extends IInterface {
    void onStringResult(Status status, String str) throws RemoteException;

    void onStatus(Status status) throws RemoteException;

    void onCredentialResult(Status status, Credential credential) throws RemoteException;
}
