/* Stand-in for Firebase Authentication (com.google.firebase.auth.GoogleAuthProvider): a credential from a Google id token. */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // accessToken is dropped here; the real credential keeps both tokens.
        return new AuthCredential(idToken);
    }
}
