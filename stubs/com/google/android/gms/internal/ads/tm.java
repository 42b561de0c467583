/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): the switch for
   ad debug logging, and a listener that logs response bodies while it is on. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class tm {
    private static volatile boolean enabled;

    /** Whether ad debug logging may be switched in this context; here always. */
    public static boolean p(Context context) {
        return true;
    }

    /** Whether ad debug logging is on. */
    public static boolean l() {
        return enabled;
    }

    public static void m(boolean on) {
        enabled = on;
    }

    /** Logs a response body while ad debug logging is on. */
    public void q(String responseBody) {
        if (enabled) {
            zm.h(responseBody);
        }
    }
}
