/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   the ad configuration; f names the ad unit. */
package com.google.android.gms.internal.ads;

public class ak1 {
    public final String f;

    public ak1(String f) {
        this.f = f;
    }
}
