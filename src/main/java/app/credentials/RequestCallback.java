/*
 * Completes its RequestCredentialOperation. A bare status becomes a CredentialResult with a null
 * credential, while a credential result keeps both values.
 */
package app.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

final class RequestCallback extends DefaultCallback {
    private final RequestCredentialOperation operation;

    RequestCallback(final RequestCredentialOperation operation) {
        super();
        this.operation = operation;
    }

    @Override
    public final void onStatus(final Status status) {
        this.operation.setResult(CredentialResult.fromStatus(status));
    }

    @Override
    public final void onCredentialResult(final Status status, final Credential credential) {
        this.operation.setResult(new CredentialResult(status, credential));
    }
}
