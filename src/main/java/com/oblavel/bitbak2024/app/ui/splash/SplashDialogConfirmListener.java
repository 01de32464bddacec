/*
 * Click listener for a dialog's confirm action: any click, whatever the view, calls
 * SplashActivity.handleDialogConfirm with the stored dialog and splash activity.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import android.app.Dialog;
import android.view.View;

public final class SplashDialogConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SplashActivity activity;

    public SplashDialogConfirmListener(Dialog dialog, SplashActivity splashActivity) {
        this.dialog = dialog;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity.handleDialogConfirm(this.dialog, this.activity);
    }
}
