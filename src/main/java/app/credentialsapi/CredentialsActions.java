/*
 * Declares the three credential operations. Each takes the ApiClient to run on and returns a
 * PendingResult whose await blocks for the outcome: a Status for save and delete, and a
 * CredentialRequestResult for request.
 */
package app.credentialsapi;

import app.api.ApiClient;
import app.api.PendingResult;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.Status;

/**
 * Saves, requests and deletes credentials through a connected ApiClient.
 */
public interface CredentialsActions {
    PendingResult<Status> save(ApiClient client, Credential credential);

    PendingResult<Status> delete(ApiClient client, Credential credential);

    PendingResult<CredentialRequestResult> request(ApiClient client, CredentialRequest request);
}
