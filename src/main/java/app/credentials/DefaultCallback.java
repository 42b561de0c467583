/*
 * Base callback whose credential and string handlers throw UnsupportedOperationException, so a
 * subclass overrides only the result it expects. onStringResult is final and so always throws.
 */
package app.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public class DefaultCallback extends CredentialsCallbackStub {
    public DefaultCallback() {
        super();
    }

    @Override
    public void onCredentialResult(final Status status, final Credential credential) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStringResult(final Status status, final String s) {
        throw new UnsupportedOperationException();
    }
}
