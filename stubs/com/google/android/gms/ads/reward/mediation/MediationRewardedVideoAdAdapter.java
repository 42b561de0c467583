/* Stand-in for AdMob's MediationRewardedVideoAdAdapter (mediation, not served): the adapter of a rewarded video
   network, as its listener sees it. */
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdAdapter {
}
