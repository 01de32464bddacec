/*
 * Periodic tick for the splash screen timer, which keeps its state in Ref holders shared with the
 * code that scheduled it. While the timer flag is set, each run increments the shared counter on
 * the calling thread. It then hands the counter and both flags to SecondSplashActivity.onTimerTick
 * on the UI thread.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash;

import kotlin.jvm.internal.Ref;

import runtime.Kotlin_Intrinsics;

/**
 * The splash timer tick (kind 0).
 */
public final class SmartConnectRunnable implements Runnable {
    /**
     * Selects the branch in run; the only constructor sets it to 0, so case 0 is the branch that
     * runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        int i = this.kind;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Each field is cast back to the type the constructor stored in it.
        switch (i) {
            case 0:
                Ref.BooleanRef timerStatus = (Ref.BooleanRef) firstValue;
                SecondSplashActivity secondSplashActivity = (SecondSplashActivity) secondValue;
                Ref.IntRef timerCounter = (Ref.IntRef) thirdValue;
                Ref.BooleanRef smartConnectStatus = (Ref.BooleanRef) fourthValue;
                int startIndex = SecondSplashActivity.startIndex;
                Kotlin_Intrinsics.checkParameter("$timerStatus", timerStatus);
                Kotlin_Intrinsics.checkParameter("this$0", secondSplashActivity);
                Kotlin_Intrinsics.checkParameter("$timerCounter", timerCounter);
                Kotlin_Intrinsics.checkParameter("$smartConnectStatus", smartConnectStatus);
                // When the timer flag is false the tick does nothing, so clearing the flag
                // elsewhere stops the ticks from having any effect.
                if (timerStatus.element) {
                    secondSplashActivity.getBinding();
                    // The counter is incremented before posting, so onTimerTick sees the new
                    // value: a counter at 4 becomes 5, and the UI callback reads 5.
                    timerCounter.element++;
                    secondSplashActivity.runOnUiThread(() -> secondSplashActivity.onTimerTick(smartConnectStatus, timerStatus, timerCounter));
                    return;
                }
                return;
        }
    }

    public SmartConnectRunnable(SecondSplashActivity secondSplashActivity, Ref.BooleanRef timerStatus, Ref.BooleanRef smartConnectStatus, Ref.IntRef timerCounter) {
        this.kind = 0;
        this.first = timerStatus;
        this.second = secondSplashActivity;
        this.third = timerCounter;
        this.fourth = smartConnectStatus;
    }
}
