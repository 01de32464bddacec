/*
 * Completion callback that leaves the splash for good: it finishes the splash activity and then
 * starts MainActivity from it, so back navigation does not return to the splash.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import android.content.Intent;

import com.oblavel.bitbak2024.app.App;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;

public final class MainNavigationCallback implements App.OnCompleteCallback {
    final SplashActivity activity;

    MainNavigationCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete() {
        SplashActivity splashActivity = this.activity;
        splashActivity.finish();
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
    }
}
