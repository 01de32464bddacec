/*
 * One Runnable type covers two splash steps, chosen by kind. A kind of 0 starts the consent
 * information update, and any other value routes the user to the next screen based on stored
 * launch preferences. When routing, a link passed in the launch intent under link_from_notf is
 * opened one second later through LinkOpenTask, and the splash activity is then finished.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import android.content.Intent;
import android.os.Handler;

import links.LinkOpenTask;
import app.prefs.AppPrefs;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyActivity;
import com.oblavel.bitbak2024.app.ui.smartsplash.SecondSplashActivity;

public final class SplashRedirectTask implements Runnable {
    /**
     * 0 selects the consent step; every other value selects the redirect.
     */
    public final int kind;
    public final SplashActivity activity;

    public SplashRedirectTask(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SplashActivity splashActivity = this.activity;
        switch (kind) {
            case 0:
                SplashActivity.requestConsentInfoUpdate(splashActivity);
                return;
            default:
                int i = SplashActivity.NO_FLAGS;
                U5.l_2.f("this$0", splashActivity);

                // On a first launch with smart mode off, the launch count is reset and
                // PrivacyActivity is shown. The pending link passes 3 to LinkOpenTask here, while
                // both other branches pass 1.
                if (AppPrefs.getIsFirstTimeLaunch() && !AppPrefs.getSmartActive()) {
                    AppPrefs.setAppLaunchCount(0);
                    splashActivity.startActivity(new Intent(splashActivity, PrivacyActivity.class));
                    String stringExtra = splashActivity.getIntent().getStringExtra("link_from_notf");
                    if (stringExtra != null) {
                        new Handler().postDelayed(new LinkOpenTask(3, splashActivity, stringExtra), 1000L);
                    }
                } else if (AppPrefs.getIsFirstTimeLaunch() && AppPrefs.getSmartActive()) {
                    AppPrefs.setAppLaunchCount(0);
                    splashActivity.startActivity(new Intent(splashActivity, SecondSplashActivity.class));
                    String stringExtra = splashActivity.getIntent().getStringExtra("link_from_notf");
                    if (stringExtra != null) {
                        new Handler().postDelayed(new LinkOpenTask(1, splashActivity, stringExtra), 1000L);
                    }
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    String stringExtra = splashActivity.getIntent().getStringExtra("link_from_notf");
                    if (stringExtra != null) {
                        new Handler().postDelayed(new LinkOpenTask(1, splashActivity, stringExtra), 1000L);
                    }
                }
                // All three branches reach this, so the splash closes right after the next
                // activity starts, before any delayed link opens.
                splashActivity.finish();
        }
    }
}
