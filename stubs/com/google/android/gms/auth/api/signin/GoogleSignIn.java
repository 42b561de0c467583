/* Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin), which the registry does not serve.
 * There is no account picker: the result Intent that comes back to onActivityResult carries the chosen account
 * in these String extras (a test supplies that Intent as the picker would):
 *   "email"        the account's e-mail address (required)
 *   "displayName"  the account's name (optional)
 *   "id"           the Google account id (optional; the e-mail stands in for it)
 * No Intent or no "email" means the user backed out: the Task fails with ApiException, status code 12501
 * (sign-in cancelled). The account's id token is an unsigned JWT with the claims sub, email and name, which the
 * Firebase Auth stand-in reads. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    /**
     * The options are ignored, unlike Google Sign-In, where they decide what the account carries.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(12501, "sign in cancelled")));
        }
        String id = data.getStringExtra("id");
        try {
            JSONObject claims = new JSONObject()
                    .put("sub", id != null ? id : email)
                    .put("email", email)
                    .put("name", data.getStringExtra("displayName"));
            return Tasks.forResult(new GoogleSignInAccount(encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                    + encode(claims.toString()) + "."));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(8, e.getMessage())));
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
