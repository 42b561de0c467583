/* Stand-in for Google Mobile Ads (AdMob), which the registry does not serve: a banner view that never gets a fill. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped and never called.
     */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad server here: the request stays unfilled. */
    public void loadAd(AdRequest adRequest) {
    }
}
