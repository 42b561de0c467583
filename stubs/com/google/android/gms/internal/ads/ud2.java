/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   the null check of provided values. */
package com.google.android.gms.internal.ads;

public final class ud2 {
    private ud2() {
    }

    /** Throws NullPointerException with message when value is null; else returns it. */
    public static <T> T b(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
