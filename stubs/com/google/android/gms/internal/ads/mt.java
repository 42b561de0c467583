/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   a listener told whether a view gained focus (ads.l11 implements it). */
package com.google.android.gms.internal.ads;

public interface mt {
    void a(boolean targetGainedFocus);
}
