/*
 * Click listener that bundles the selection flag, the form binding, the description holder, a
 * MainActivity and a dialog, and on each click hands all five, in constructor order, to
 * MainActivity.onStateDialogClick. It reads none of them itself, and since the refs are mutable
 * objects, the handler sees their values at click time, not at construction.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

import app.ui.binding.InputFormBinding;

public final class StateDialogClick implements View.OnClickListener {
    public final Ref.BooleanRef state;
    public final InputFormBinding binding;
    public final Ref.ObjectRef description;
    public final MainActivity activity;
    public final Dialog dialog;

    public StateDialogClick(Ref.BooleanRef state, InputFormBinding binding, Ref.ObjectRef description, MainActivity activity, Dialog dialog) {
        this.state = state;
        this.binding = binding;
        this.description = description;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef state = this.state;
        InputFormBinding binding = this.binding;
        Ref.ObjectRef description = this.description;
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        MainActivity.onStateDialogClick(state, binding, description, activity, dialog);
    }
}
