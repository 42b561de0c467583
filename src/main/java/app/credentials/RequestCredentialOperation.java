/*
 * Sends a CredentialRequest to the service and completes with the CredentialResult delivered
 * through a RequestCallback.
 */
package app.credentials;

import android.content.Context;
import android.os.RemoteException;

import app.api.ApiClient;
import app.api.Result;

import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.Status;

final class RequestCredentialOperation extends CredentialsOperation<CredentialResult> {
    private final CredentialRequest request;

    RequestCredentialOperation(final CredentialsApi api, final ApiClient client,
                               final CredentialRequest request) {
        super(client);
        this.request = request;
    }

    @Override
    protected final void doExecute(final Context context, final CredentialsService service)
            throws RemoteException {
        service.requestCredentials(new RequestCallback(this), this.request);
    }

    @Override
    protected final Result createFailedResult(final Status status) {
        // On failure the result is a CredentialResult with the failing status and a null
        // credential, so callers still receive the CredentialRequestResult shape.
        return CredentialResult.fromStatus(status);
    }
}
