/*
 * Dismisses the held dialog on click. Both actionId branches do the same thing, so any actionId
 * value gives the same result.
 */
package com.oblavel.bitbak2024.app.ui;

import runtime.Kotlin_Intrinsics;

import android.app.Dialog;
import android.view.View;

import com.oblavel.bitbak2024.app.ui.home.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int i) {
        this.actionId = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                int i = ConnectingActivity.STATE_IDLE;
                Kotlin_Intrinsics.checkNotNullParameter("$dialog", this.dialog);
                this.dialog.dismiss();
                break;
            default:
                int i2 = MainActivity.INITIAL_STATE;
                Kotlin_Intrinsics.checkNotNullParameter("$dialog", this.dialog);
                this.dialog.dismiss();
                break;
        }
    }
}
