/*
 * Immutable result that pairs a Status with an optional Credential; request callbacks build it
 * either from both values or, through fromStatus, from a status alone.
 */
package app.credentials;

import app.credentialsapi.CredentialRequestResult;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public final class CredentialResult implements CredentialRequestResult {
    private final Credential credential;
    private final Status status;


    public CredentialResult(Status status, Credential credential) {
        this.status = status;
        this.credential = credential;
    }


    /**
     * Used when only a status is known, such as a failure, so getCredential then returns null.
     */
    public static CredentialResult fromStatus(Status status) {
        return new CredentialResult(status, null);
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final Credential getCredential() {
        return this.credential;
    }
}
