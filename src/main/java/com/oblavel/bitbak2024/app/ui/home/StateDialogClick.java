package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.view.View;

import app.ui.binding.InputFormBinding;

/**
 * Forwards the state and description holders, binding, activity and dialog to
 * MainActivity.onStateDialogClick. The holders carry whatever values they contain at click time.
 */
public final class StateDialogClick implements View.OnClickListener {
    public final U5.s_2 state;
    public final InputFormBinding binding;
    public final U5.v_2 description;
    public final MainActivity activity;
    public final Dialog dialog;

    public StateDialogClick(U5.s_2 state, InputFormBinding binding, U5.v_2 description, MainActivity activity, Dialog dialog) {
        this.state = state;
        this.binding = binding;
        this.description = description;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        U5.s_2 state = this.state;
        InputFormBinding binding = this.binding;
        U5.v_2 description = this.description;
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        MainActivity.onStateDialogClick(state, binding, description, activity, dialog);
    }
}
