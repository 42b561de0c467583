/* Stand-in for Google Mobile Ads (AdMob), which the registry does not serve: a banner's size. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The width is ignored here, unlike the SDK, which sizes from it.
        return new AdSize();
    }
}
