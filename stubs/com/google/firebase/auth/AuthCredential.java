/* Stand-in for Firebase Authentication (com.google.firebase.auth.AuthCredential): a credential to sign in with. */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
