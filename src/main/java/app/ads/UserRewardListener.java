package app.ads;

import lambdas.NoArgFunction;
import runtime.Kotlin_Intrinsics;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The RewardItem is not read, so every earned reward runs the same no-argument callback whatever
 * its amount or type.
 */
public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final NoArgFunction onReward;

    public UserRewardListener(NoArgFunction onReward) {
        this.onReward = onReward;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        NoArgFunction onReward = this.onReward;
        Kotlin_Intrinsics.checkParameter("$onReward", onReward);
        Kotlin_Intrinsics.checkParameter("it", rewardItem);
        onReward.invoke();
    }
}
