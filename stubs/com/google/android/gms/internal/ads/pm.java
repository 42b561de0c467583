/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): converts dp to
   pixels with the display density. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class pm {
    public static int s(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
