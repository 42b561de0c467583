/*
 * Click handler for the session button: it shows an interstitial and leaves the list switch to
 * SessionAdCallback.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.view.View;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;

class SessionClickListener implements View.OnClickListener {
    final LivePrediction fragment;
    final String matchId;

    SessionClickListener(LivePrediction fragment, String matchId) {
        this.fragment = fragment;
        this.matchId = matchId;
    }

    @Override
    public void onClick(View session) {
        // Nothing reloads here; the list changes only when the ad callback's onAdClosed runs.
        InterstitialAds.showAd(fragment.getActivity(),
                false,
                new SessionAdCallback(this));

    }
}
