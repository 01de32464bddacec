/*
 * Click listener that captures a dialog and a MainActivity at construction and, on each click,
 * hands both to the static MainActivity.onDialogActivityClick; the clicked view itself is not
 * passed on.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.view.View;

public final class DialogActivityClick implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public DialogActivityClick(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        MainActivity.onDialogActivityClick(dialog, activity);
    }
}
