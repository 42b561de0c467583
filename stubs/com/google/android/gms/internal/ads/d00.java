/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   the module that ads.o00 provides for. */
package com.google.android.gms.internal.ads;

public class d00 {
}
