/*
 * Click listener that holds a dialog and the splash activity. On any click it calls
 * SplashActivity.handleDialogAction with both; the clicked view is ignored.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import android.app.Dialog;
import android.view.View;

public final class SplashDialogActionListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    /**
     * The dialog comes first here, matching the argument order of handleDialogAction.
     */
    public SplashDialogActionListener(Dialog dialog, SplashActivity splashActivity) {
        this.activity = splashActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;
        Dialog dialog = this.dialog;
        SplashActivity.handleDialogAction(dialog, splashActivity);
    }
}
