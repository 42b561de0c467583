/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): its client-side
   registry, here only reading flags. */
package com.google.android.gms.internal.ads;

public final class qx2 {
    private static final qx2 instance = new qx2();

    public static qx2 e() {
        return instance;
    }

    public <T> T c(n0_2.Flag<T> flag) {
        return flag.a();
    }
}
