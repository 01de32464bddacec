/*
 * Click listener for the first of four option layouts in an InputFormBinding form. Each click sets
 * the BooleanRef to false, gives firstLayout the highlighted drawable and the other three the grey
 * stroke, shows secondButton, hides inputField, and stores the R.string.text_11 text in the
 * ObjectRef. Both refs are passed in rather than created here, so these writes are seen by any
 * other holder of the same ref objects.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Ref;

import app.ui.binding.InputFormBinding;

import com.oblavel.bitbak2024.R;

public final class FirstStateClick implements View.OnClickListener {
    /**
     * Set to false on every click; this class never reads it.
     */
    public final Ref.BooleanRef state;
    public final InputFormBinding binding;
    public final Ref.ObjectRef description;
    public final MainActivity activity;

    public FirstStateClick(Ref.BooleanRef state, InputFormBinding binding, Ref.ObjectRef description, MainActivity activity) {
        this.state = state;
        this.binding = binding;
        this.description = description;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef state = this.state;
        InputFormBinding binding = this.binding;
        Ref.ObjectRef description = this.description;
        Context context = this.activity;
        int initMarker = MainActivity.classInitMarker;
        U5.l_2.f("$state4Selected", state);
        U5.l_2.f("$rBinding", binding);
        U5.l_2.f("$description", description);
        U5.l_2.f("this$0", context);
        state.element = false;
        binding.firstLayout.setBackgroundResource(R.drawable.rnd_green_stroke_opacity);
        binding.secondLayout.setBackgroundResource(R.drawable.rnd_green_grey_stroke);
        binding.thirdLayout.setBackgroundResource(R.drawable.rnd_green_grey_stroke);
        binding.fourthLayout.setBackgroundResource(R.drawable.rnd_green_grey_stroke);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE; INVISIBLE keeps inputField's space in the
        // layout, unlike GONE.
        binding.secondButton.setVisibility(0);
        binding.inputField.setVisibility(4);
        String string = context.getString(R.string.text_11);
        U5.l_2.e("getString(...)", string);
        // Overwrites any earlier text, so the last option clicked decides what the ref holds.
        description.element = string;
    }
}
