/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): the flag that
   allows verbose ad logging (still gated by the "Ads" log level). */
package com.google.android.gms.internal.ads;

public final class l2_2 {
    public static final n0_2.Flag<Boolean> a = new n0_2.Flag<>(true);
}
