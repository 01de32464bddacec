/*
 * Deferred step that reveals the answer of a question-answer pair: invoking it makes the subtitle
 * view visible and animates the answer text into it.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.Kotlin_Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

final class ShowAnswerAction extends Lambda<Unit> implements Function0<Unit> {
    final QaPair answerPair;
    final SecondSplashActivity activity;

    ShowAnswerAction(SecondSplashActivity secondSplashActivity, QaPair qaPair) {
        super(0);
        this.activity = secondSplashActivity;
        this.answerPair = qaPair;
    }

    @Override
    public final Unit invoke() {
        // Visibility 0 is View.VISIBLE; the view has to be shown first, or the animated text would
        // stay hidden.
        this.activity.getBinding().subtitle.setVisibility(0);
        TextView textView = this.activity.getBinding().subtitle;
        Kotlin_Intrinsics.checkExpression("tvAnswer", textView);
        this.activity.animateText(textView, this.answerPair.getAnswer(), null, 333L);
        return Unit.INSTANCE;
    }
}
