/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): its logger,
   writing to the platform log under the tag "Ads". */
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zm {
    /** Whether the "Ads" tag logs at this level. */
    public static boolean a(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void c(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void h(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message) {
        Log.i("Ads", message);
    }
}
