/*
 * Click listener that keeps a dialog, a ButtonBoldBinding, a MainActivity and a label from
 * construction and, on each click, passes them in that same order to
 * MainActivity.onDialogButtonClick, dropping the clicked view.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.view.View;

import app.ui.binding.ButtonBoldBinding;

public final class DialogButtonClick implements View.OnClickListener {
    public final ButtonBoldBinding binding;
    public final Dialog dialog;
    public final MainActivity activity;
    /**
     * Passed through unchanged; this class never reads or checks the label.
     */
    public final String label;

    public DialogButtonClick(Dialog dialog, ButtonBoldBinding buttonBoldBinding, MainActivity mainActivity, String label) {
        this.dialog = dialog;
        this.binding = buttonBoldBinding;
        this.activity = mainActivity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ButtonBoldBinding binding = this.binding;
        MainActivity activity = this.activity;
        String label = this.label;
        MainActivity.onDialogButtonClick(dialog, binding, activity, label);
    }
}
