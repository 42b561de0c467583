/*
 * Builds an adaptive banner ad as wide as the screen, appends it to the activity's banner
 * container and loads it. An empty unit id leaves the container untouched. The caller must already
 * have set a content view that holds R.id.banner_container, because the container is looked up on
 * each call.
 */
package com.evratra.cricbuzz.cricketline.nebula.Ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.evratra.cricbuzz.cricketline.nebula.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;


public class BannerAds {

    public static void loadBanner(Activity activity, String bLink,String fbLink) {
        if (!bLink.matches("")) {
            LinearLayout adContainer = activity.findViewById(R.id.banner_container);
            AdView adView = new AdView(activity);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The width in dp is pixels divided by density, truncated: 1080 px at density 3.0
            // gives 360. The anchored adaptive size uses that width with the current orientation
            // to choose the banner height.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
            adView.setAdSize(adSize);
            adView.setAdUnitId(bLink);
            adContainer.addView(adView);
            adView.setAdListener(new AdListener() {
                // Each call creates its own listener, so the flag belongs to one banner. It is
                // never cleared, so later failures on the same view are not retried.
                boolean retried;

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // retry once with a fresh request after a failed load
                    if (retried) return;
                    retried = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }
            });
            // The first load runs after the listener is set, so a failure on it is retried once.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

}
