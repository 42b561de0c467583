/*
 * Entry points for saving, deleting and requesting credentials. Each checks its two arguments with
 * Checks.checkNotNull, wraps them in an operation object and hands that to the client. Save and
 * delete yield a PendingResult<Status>; request yields a PendingResult<CredentialRequestResult>,
 * which RequestCallback completes with a CredentialResult.
 */
package app.credentials;

import app.api.ApiClient;
import app.api.PendingResult;
import app.common.Checks;
import app.credentialsapi.CredentialRequestResult;
import app.credentialsapi.CredentialsActions;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.Status;

public final class CredentialsApi implements CredentialsActions {
    @Override
    public final PendingResult<Status> save(final ApiClient client, final Credential credential) {
        Checks.checkNotNull(client, "client must not be null");
        Checks.checkNotNull(credential, "credential must not be null");
        return client.execute(new SaveCredentialOperation(this, client, credential));
    }

    @Override
    public final PendingResult<Status> delete(final ApiClient client, final Credential credential) {
        Checks.checkNotNull(client, "client must not be null");
        Checks.checkNotNull(credential, "credential must not be null");
        return client.execute(new DeleteCredentialOperation(this, client, credential));
    }

    @Override
    public final PendingResult<CredentialRequestResult> request(final ApiClient client,
            final CredentialRequest request) {
        Checks.checkNotNull(client, "client must not be null");
        Checks.checkNotNull(request, "request must not be null");
        // Save and delete go through client.execute, but the request operation is passed to
        // client.enqueue instead.
        return client.enqueue(new RequestCredentialOperation(this, client, request));
    }
}
