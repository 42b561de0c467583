/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   a snapshot of the preloaded-ad queue counters (qm1.h()). */
package com.google.android.gms.internal.ads;

public final class pm1 {
    public final int taken;
    public final int expired;

    pm1(int taken, int expired) {
        this.taken = taken;
        this.expired = expired;
    }
}
