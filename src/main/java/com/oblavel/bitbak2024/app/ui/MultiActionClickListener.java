/*
 * Click listener that casts its target according to type. Type 0 shows a DisConnectingActivity's
 * exit dialog, and type 1 saves the current time through AppPrefs.setLastUpdateTime and dismisses
 * a Dialog. Type 2 dismisses a MainActivity's disconnectDialog, and any other value finishes a
 * SettingActivity.
 */
package com.oblavel.bitbak2024.app.ui;

import android.app.Dialog;
import android.view.View;

import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.ui.setting.SettingActivity;

import app.prefs.AppPrefs;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // The target's class must match the type, or the cast in that case throws
        // ClassCastException.
        switch (i) {
            case 0:
                DisConnectingActivity.showExitDialog((DisConnectingActivity) obj);
                return;
            case 1:
                Dialog dialog = (Dialog) obj;
                int i2 = MainActivity.DEFAULT_VALUE;
                AppPrefs.setLastUpdateTime(System.currentTimeMillis());
                dialog.dismiss();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) obj;
                int i3 = MainActivity.DEFAULT_VALUE;
                Dialog dialog2 = mainActivity.disconnectDialog;
                dialog2.dismiss();
                return;
            // Every type above 2, and any negative type, ends here and needs a SettingActivity
            // target.
            default:
                SettingActivity settingActivity = (SettingActivity) obj;
                int i4 = SettingActivity.DEFAULT_VALUE;
                settingActivity.finish();
                return;
        }
    }

    public MultiActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
