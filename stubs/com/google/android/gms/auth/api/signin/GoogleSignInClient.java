/* Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInClient): gives the Intent that
 * starts the account picker; the picker's answer is read by GoogleSignIn.getSignedInAccountFromIntent. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
