/*
 * Asks the service to save one credential. doExecute wraps the credential in a SaveRequest and
 * passes a StatusCallback that completes this operation with the reported status.
 */
package app.credentials;

import android.content.Context;
import android.os.RemoteException;

import app.api.ApiClient;
import app.api.Result;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

final class SaveCredentialOperation extends CredentialsOperation<Status> {
    private final Credential credential;

    SaveCredentialOperation(final CredentialsApi api, final ApiClient client, final Credential credential) {
        super(client);
        this.credential = credential;
    }

    @Override
    protected final void doExecute(final Context context, final CredentialsService service)
            throws RemoteException {
        service.saveCredential(new StatusCallback(this), new SaveRequest(this.credential));
    }

    @Override
    protected final Result createFailedResult(final Status status) {
        // On failure the failing Status itself becomes the result, which matches this operation's
        // Status result type.
        return status;
    }
}
