/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   the owner of the scion task executor, handed to its thread factory (ll). */
package com.google.android.gms.internal.ads;

public class uk {
}
