package com.oblavel.bitbak2024.app.ui.smartsplash;

import core.UnitValue;

import functions.NoArgFunction;

import runtime.Kotlin_Intrinsics;
import runtime.LambdaBase;

import android.widget.TextView;

/**
 * Reveals the answer of one pair and animates its text.
 */
final class ShowAnswerAction extends LambdaBase implements NoArgFunction {
    final QaPair answerPair;
    final SecondSplashActivity activity;

    ShowAnswerAction(SecondSplashActivity secondSplashActivity, QaPair qaPair) {
        super(0);
        this.activity = secondSplashActivity;
        this.answerPair = qaPair;
    }

    @Override
    public final Object invoke() {
        // The view is made visible (0 is View.VISIBLE) before the text animation starts, so the
        // animation can be seen.
        this.activity.getBinding().tvAnswer.setVisibility(0);
        TextView textView = this.activity.getBinding().tvAnswer;
        Kotlin_Intrinsics.checkExpression("tvAnswer", textView);
        SecondSplashActivity.animateText(this.activity, textView, this.answerPair.getAnswer(), null, 6);
        return UnitValue.INSTANCE;
    }
}
