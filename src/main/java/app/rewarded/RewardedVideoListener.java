/*
 * Listener for events of a mediated rewarded video ad. Every callback except onInitialize receives
 * the adapter that raised the event.
 */
package app.rewarded;

import com.google.android.gms.ads.reward.RewardItem;

import android.os.Bundle;

import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;

/**
 * Receives the mediation lifecycle events of rewarded video ads.
 */
@Deprecated
public interface RewardedVideoListener {

    void onInitialize(Bundle userParams);

    void onAdLoaded(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter);

    /**
     * The failure is reported as a raw int error code.
     */
    void onAdFailedToLoad(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter, int errorCode);

    void onAdOpened(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter);

    void onVideoStarted(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter);

    void onAdClosed(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter);

    /**
     * Also carries the RewardItem that was granted.
     */
    void onRewarded(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter, RewardItem reward);

    void onVideoCompleted(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter);

    void onAdLeftApplication(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter);

    void onAdClicked(MediationRewardedVideoAdAdapter rewardedVideoAdAdapter);

}
