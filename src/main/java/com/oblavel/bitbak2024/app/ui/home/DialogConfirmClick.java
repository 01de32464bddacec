/*
 * Click listener holding a MainActivity, a ButtonBoldBinding and a dialog; each click calls
 * MainActivity.onDialogConfirmClick with them in the constructor's order, activity first, even
 * though the locals are read in reverse.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.view.View;

import app.ui.binding.ButtonBoldBinding;

public final class DialogConfirmClick implements View.OnClickListener {
    public final MainActivity activity;
    public final ButtonBoldBinding binding;
    public final Dialog dialog;

    public DialogConfirmClick(MainActivity mainActivity, ButtonBoldBinding buttonBoldBinding, Dialog dialog) {
        this.activity = mainActivity;
        this.binding = buttonBoldBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ButtonBoldBinding binding = this.binding;
        MainActivity activity = this.activity;
        // The clicked view is dropped; the handler gets only the captured values.
        MainActivity.onDialogConfirmClick(activity, binding, dialog);
    }
}
