/*
 * Adapts a no-argument function to the SDK's earned-reward listener: showAd passes the caller's
 * onReward here, and each earned-reward event invokes it, ignoring the reward item.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import runtime.Kotlin_Intrinsics;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final Function0 onReward;

    public UserRewardListener(Function0 onReward) {
        this.onReward = onReward;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Function0 onReward = this.onReward;
        Kotlin_Intrinsics.checkParameter("$onReward", onReward);
        Kotlin_Intrinsics.checkParameter("it", rewardItem);
        onReward.invoke();
    }
}
