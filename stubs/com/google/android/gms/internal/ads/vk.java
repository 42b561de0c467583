/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   what ads.o00 provides: the application context with the ad unit of the configuration. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class vk {
    public final Context a;
    public final String b;

    public vk(Context a, String b) {
        this.a = a;
        this.b = b;
    }
}
