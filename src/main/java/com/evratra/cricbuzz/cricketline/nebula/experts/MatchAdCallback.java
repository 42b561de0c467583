/*
 * Ad-close callback for the match button: once the interstitial closes it switches the fragment's
 * list to match predictions and styles the three buttons so the match one looks selected.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;

/**
 * Holds the listener to reach both the fragment and the match id it kept when the buttons were
 * wired.
 */
class MatchAdCallback implements InterstitialAds.AdCallback {
    private final MatchClickListener clickListener;

    MatchAdCallback(MatchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        // The reload runs on every API level. Only the styling below needs API 21, where
        // setBackgroundTintList first exists.
        clickListener.fragment.loadMatchPredictions(clickListener.matchId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Match gets the active tint and white text; toss and session get the inactive tint
            // and dark text.
            clickListener.fragment.matchButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.gray_scrbordbtn_act)));
            clickListener.fragment.tossButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.scrbordbtn_deact_back)));
            clickListener.fragment.sessionButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.scrbordbtn_deact_back)));

            clickListener.fragment.matchButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.card_view_white)));
            clickListener.fragment.tossButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.dark_black)));
            clickListener.fragment.sessionButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.dark_black)));
        }

    }
}
