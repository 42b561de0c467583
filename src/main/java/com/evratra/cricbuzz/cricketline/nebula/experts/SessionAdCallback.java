/*
 * Ad-close callback for the session button: it reloads the list with session predictions for the
 * stored match id. On API 21 and above it tints the session button active and the other two
 * inactive.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;

class SessionAdCallback implements InterstitialAds.AdCallback {
    private final SessionClickListener clickListener;

    SessionAdCallback(SessionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClosed() {
        clickListener.fragment.loadSessionPredictions(clickListener.matchId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only background tints change here. Button text colors keep whatever the last toss or
            // match switch set.
            clickListener.fragment.sessionButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.gray_scrbordbtn_act)));
            clickListener.fragment.tossButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.scrbordbtn_deact_back)));
            clickListener.fragment.matchButton.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(clickListener.fragment.context, R.color.scrbordbtn_deact_back)));
        }
    }
}
