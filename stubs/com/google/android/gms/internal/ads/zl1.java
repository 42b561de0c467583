/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   an entry of the preloaded-ad queue (ll1); d is the time it was made, from the system clock (DefaultClock). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.DefaultClock;

public class zl1<T> {
    public final long d = DefaultClock.getInstance().currentTimeMillis();
}
