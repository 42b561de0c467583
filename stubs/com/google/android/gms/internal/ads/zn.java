/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): puts a
   global-layout listener on a view's ViewTreeObserver. */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewTreeObserver;

public final class zn {
    public static void a(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
