/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   a provider whose get() builds a value (ads.o00 implements it). */
package com.google.android.gms.internal.ads;

public interface od2 {
    Object get();
}
