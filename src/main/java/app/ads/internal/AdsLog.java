/*
 * Verbose logging under the "Ads" tag, extending zm. Both methods print only when isDebugEnabled
 * holds, which needs zm.a to allow VERBOSE and the boolean read through l2_2.a to be true.
 */
package app.ads.internal;

import android.util.Log;

import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.zm;

public final class AdsLog extends zm
{
    public static void verboseWithThrowable(final String str, final Throwable tr) {
        if (isDebugEnabled()) {
            Log.v("Ads", str, tr);
        }
    }
    
    public static void verbose(final String str) {
        if (isDebugEnabled()) {
            Log.v("Ads", str);
        }
    }
    
    public static boolean isDebugEnabled() {
        return zm.a(Log.VERBOSE) && l2_2.a.a().booleanValue();
    }
}
