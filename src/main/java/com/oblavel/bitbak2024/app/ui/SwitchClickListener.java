/*
 * Click listener that routes by type: 0 calls DisConnectingActivity.finishWithAd, 1 calls
 * MainActivity.showUpdateBottomSheet, and any other value dismisses a Dialog target.
 */
package com.oblavel.bitbak2024.app.ui;

import android.app.Dialog;
import android.view.View;

import com.oblavel.bitbak2024.app.ui.home.MainActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // The target must be of the class each case casts it to, or the click throws
        // ClassCastException.
        switch (i) {
            case 0:
                DisConnectingActivity.finishWithAd((DisConnectingActivity) obj);
                return;
            case 1:
                MainActivity.showUpdateBottomSheet((MainActivity) obj);
                return;
            // All types other than 0 and 1 reach this case.
            default:
                Dialog dialog = (Dialog) obj;
                int i2 = MainActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
        }
    }

    public SwitchClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
