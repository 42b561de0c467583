/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   a lock that ads.l11 releases first; a plain stand-in that does nothing. */
package com.google.android.gms.internal.ads;

public class ln0 {
    public void a() {
    }
}
