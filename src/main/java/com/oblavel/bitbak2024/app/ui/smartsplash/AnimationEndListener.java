package com.oblavel.bitbak2024.app.ui.smartsplash;

import core.UnitValue;

import functions.NoArgFunction;

import runtime.Kotlin_Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs a callback when an animation ends; every other animator event keeps the adapter's empty
 * handling.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    final NoArgFunction<UnitValue> onEnd;

    AnimationEndListener(NoArgFunction<UnitValue> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Kotlin_Intrinsics.checkParameter("animation", animator);
        NoArgFunction<UnitValue> callback = this.onEnd;
        // A null callback means the end is ignored.
        if (callback != null) {
            callback.invoke();
        }
    }
}
