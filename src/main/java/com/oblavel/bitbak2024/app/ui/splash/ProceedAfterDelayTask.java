/*
 * Runnable posted by ConsentStatusCheckCallback that, when run, calls
 * SplashActivity.proceedToNextScreen for its activity.
 */
package com.oblavel.bitbak2024.app.ui.splash;

final class ProceedAfterDelayTask implements Runnable {
    final SplashActivity activity;

    ProceedAfterDelayTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.proceedToNextScreen(this.activity);
    }
}
