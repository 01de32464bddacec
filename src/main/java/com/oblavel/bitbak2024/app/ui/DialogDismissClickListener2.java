/*
 * Click listener whose behaviour depends on type. Type 0 only dismisses the dialog. Any other
 * value first saves the current time in milliseconds through AppPrefs.setLastUpdateTime and then
 * dismisses the dialog.
 */
package com.oblavel.bitbak2024.app.ui;

import android.app.Dialog;
import android.view.View;

import com.oblavel.bitbak2024.app.ui.home.MainActivity;

import app.prefs.AppPrefs;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = DisConnectingActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            // Any type other than 0 lands here, not only 1.
            default:
                int i3 = MainActivity.DEFAULT_VALUE;
                AppPrefs.setLastUpdateTime(System.currentTimeMillis());
                dialog.dismiss();
                return;
        }
    }

    public DialogDismissClickListener2(Dialog dialog2, int i) {
        this.type = i;
        this.dialog = dialog2;
    }
}
