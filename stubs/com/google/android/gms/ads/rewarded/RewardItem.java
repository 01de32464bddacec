// Stand-in for Google Mobile Ads' RewardItem (the ads SDK's API is not served): the reward handed to
// OnUserEarnedRewardListener; the code reads none of its members.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
