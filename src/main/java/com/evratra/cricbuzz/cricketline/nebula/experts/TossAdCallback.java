/*
 * Ad-close callback for the toss button: once the interstitial closes it reloads the toss list and
 * styles the three buttons so the toss one looks selected.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;

/**
 * Keeps the click listener to reach the fragment and the match id stored when the buttons were
 * wired.
 */
class TossAdCallback implements InterstitialAds.AdCallback {
    private final TossClickListener clickListener;

    TossAdCallback(TossClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        // This is the same load onCreateView runs first, so choosing toss brings back the list the
        // screen opened with.
        clickListener.fragment.loadTossPredictions(clickListener.matchId);
        // Use the default color if you're lower than Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Toss gets the active tint and white text; session and match get the inactive tint
            // and dark text, mirroring MatchAdCallback.
            clickListener.fragment.tossButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.gray_scrbordbtn_act)));
            clickListener.fragment.sessionButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.scrbordbtn_deact_back)));
            clickListener.fragment.matchButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.scrbordbtn_deact_back)));

            clickListener.fragment.tossButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.card_view_white)));
            clickListener.fragment.matchButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.dark_black)));
            clickListener.fragment.sessionButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.dark_black)));
        }
    }
}
