/*
 * Dismisses the dialog passed to the constructor whenever the view is clicked. It holds no other
 * state and ignores the clicked view.
 */
package com.oblavel.bitbak2024.app.ui;

import runtime.Kotlin_Intrinsics;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = ConnectingActivity.STATE_IDLE;
        Kotlin_Intrinsics.checkNotNullParameter("$dialog", this.dialog);
        this.dialog.dismiss();
    }
}
