/*
 * Base for the credentials operations. When the framework runs it on a connected client, it casts
 * that client to CredentialsClient and passes the context and service to the subclass's doExecute.
 * Callbacks finish the operation through setResult.
 */
package app.credentials;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.Api;
import app.api.ApiClient;
import app.api.Result;
import app.auth.Auth;

import com.google.android.gms.common.api.internal.BaseImplementation;

abstract class CredentialsOperation<R extends Result> extends BaseImplementation.ApiMethodImpl {
    CredentialsOperation(final ApiClient client) {
        super(Auth.CREDENTIALS_API, client);
    }

    @Override
    public void setResult(Object result) {
        // Narrows the untyped result to Result, so a non-Result argument fails here with
        // ClassCastException.
        super.setResult((Result) result);
    }

    @Override
    protected void doExecute(Api.AnyClient anyClient) throws RemoteException {
        CredentialsClient client = (CredentialsClient) anyClient;
        this.doExecute(client.getContext(), (CredentialsService) client.getService());
    }

    protected abstract void doExecute(Context context, CredentialsService service)
            throws DeadObjectException, RemoteException;
}
