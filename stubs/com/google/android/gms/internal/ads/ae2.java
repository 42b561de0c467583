/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   a provider of one value. */
package com.google.android.gms.internal.ads;

public interface ae2<T> {
    T get();
}
