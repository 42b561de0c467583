/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   an entry of the preloaded-ad queue (ll1); d is the time it was made, from the ads clock (q4.r_2). */
package com.google.android.gms.internal.ads;

public class zl1<T> {
    public final long d = q4.r_2.j().b();
}
