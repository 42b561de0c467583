/* Stand-in for AdMob's RewardItem (not served): the reward a rewarded video ad grants. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
