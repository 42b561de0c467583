package com.evratra.cricbuzz.cricketline.nebula.Ads;

import android.app.Activity;

/**
 * Full-screen ads shown between screens; the screen goes on in the callback once the ad is closed.
 */
public class InterstitialAds {

    public interface AdCallback {
        void onAdClosed();
    }

    /**
     * The callback runs before showAd returns, so code placed after the call runs after the
     * callback.
     */
    public static void showAd(Activity activity, boolean showNow, AdCallback callback) {
        // No interstitial unit is set up (SplashScreen's ad ids are empty): there is no ad to show, so go straight on.
        callback.onAdClosed();
    }
}
