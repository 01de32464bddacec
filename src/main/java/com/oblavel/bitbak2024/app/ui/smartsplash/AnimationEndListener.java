/*
 * Adapts an animator's end event into a no-argument callback, so a caller can run work after an
 * animation finishes without overriding the other listener methods.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.Kotlin_Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    final Function0<Unit> onEnd;

    AnimationEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Kotlin_Intrinsics.checkParameter("animation", animator);
        Function0<Unit> callback = this.onEnd;
        // A null callback is allowed and turns the end event into a no-op.
        if (callback != null) {
            callback.invoke();
        }
    }
}
