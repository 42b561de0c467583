package app.credentialsapi;

import app.api.Result;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

/**
 * The answer to a credential request: a status and, on success, the credential.
 */
public interface CredentialRequestResult extends Result {
    @Override
    Status getStatus();

    Credential getCredential();
}
