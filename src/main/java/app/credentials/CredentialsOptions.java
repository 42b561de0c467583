package app.credentials;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Options the credentials client adds to every connection.
 */
final class CredentialsOptions {
    private CredentialsOptions() {
    }

    /** A fresh log session id: 16 random bytes, URL-safe Base64. */
    static String create() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        // Unpadded and without line breaks, so 16 bytes always give 22 characters that fit in a
        // URL.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
