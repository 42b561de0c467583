/*
 * Click handler for the toss button: it shows an interstitial and leaves the list switch to
 * TossAdCallback.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.view.View;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;

class TossClickListener implements View.OnClickListener {
    final LivePrediction fragment;
    final String matchId;

    TossClickListener(LivePrediction fragment, String matchId) {
        this.fragment = fragment;
        this.matchId = matchId;
    }

    @Override
    public void onClick(View v) {
        // Nothing reloads here; the list changes only when the ad callback's onAdClosed runs.
        InterstitialAds.showAd(fragment.getActivity(),
                false,
                new TossAdCallback(this));
    }
}
