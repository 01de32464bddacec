/*
 * Applies an earned reward on MainActivity: the user connection limit is doubled, the main
 * binding's image2 is hidden, message 1003 is sent to the service, a long toast confirms the
 * extension, and the time is stored under "reward" in the "_timers" preferences. Failures are
 * printed and invoke still returns Unit.
 */
package com.oblavel.bitbak2024.app.ui.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.Kotlin_Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.oblavel.bitbak2024.R;

import app.prefs.AppPrefs;
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager;

/**
 * lambda applying the earned reward
 *
 */
final class ShowRewardAction extends Lambda implements Function0 {

    final MainActivity activity;

   ShowRewardAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        try {
            // The current limit is read and passed on doubled; a limit of 30, for example, is
            // passed as 60.
            AppPrefs.setUserConnectionLimitIncreased(AppPrefs.getUserConnectionLimit() * 2);
            // Visibility 4 is View.INVISIBLE, so the image is hidden but keeps its space.
            MainActivity.getBinding(mainActivity).image2.setVisibility(4);
            V2RayServiceManager.sendMsgToService(mainActivity, 1003);
            Toast.makeText(mainActivity, R.string.reward_limit_extended, Toast.LENGTH_LONG).show();
            // The timestamp write has its own try, so its failure is printed apart from the steps
            // above, which have already run.
            try {
                long currentTime = System.currentTimeMillis() / 1000L;
                SharedPreferences prefs = mainActivity.getSharedPreferences(mainActivity.getPackageName() + "_timers", 0);
                Kotlin_Intrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", prefs);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("reward", currentTime);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
