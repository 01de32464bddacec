package com.oblavel.bitbak2024.app.ui.smartsplash;

import runtime.BooleanBox;
import runtime.IntBox;
import runtime.Kotlin_Intrinsics;
import scheduler.TaskScheduler;
import task.TaskEvent;
import task.TaskTarget;
import taskcontext.TaskContext;

/**
 * One runnable with two jobs selected by kind: 0 is the splash timer tick, 1 hands a task to the
 * scheduler.
 */
public final class SmartConnectRunnable implements Runnable {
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
        // The field order differs per constructor, so each case must cast by that constructor's
        // layout.
        switch (i) {
            case 0:
                BooleanBox timerStatus = (BooleanBox) firstValue;
                SecondSplashActivity secondSplashActivity = (SecondSplashActivity) secondValue;
                IntBox timerCounter = (IntBox) thirdValue;
                BooleanBox smartConnectStatus = (BooleanBox) fourthValue;
                int startIndex = SecondSplashActivity.startIndex;
                Kotlin_Intrinsics.checkParameter("$timerStatus", timerStatus);
                Kotlin_Intrinsics.checkParameter("this$0", secondSplashActivity);
                Kotlin_Intrinsics.checkParameter("$timerCounter", timerCounter);
                Kotlin_Intrinsics.checkParameter("$smartConnectStatus", smartConnectStatus);
                // When the timer flag is false, nothing happens and no tick is posted.
                if (timerStatus.value) {
                    secondSplashActivity.getBinding();
                    // The counter is bumped on the calling thread before the UI update is posted,
                    // so the UI sees the new count.
                    timerCounter.value++;
                    secondSplashActivity.runOnUiThread(() -> SecondSplashActivity.onTimerTick(secondSplashActivity, smartConnectStatus, timerStatus, timerCounter));
                    return;
                }
                return;
            default:
                // Unpacks first, fourth, second, third into runTask's order: scheduler, target,
                // context, event.
                TaskScheduler.runTask((TaskScheduler) firstValue, (TaskTarget) fourthValue, (TaskContext) secondValue, (TaskEvent) thirdValue);
                return;
        }
    }

    public SmartConnectRunnable(SecondSplashActivity secondSplashActivity, BooleanBox timerStatus, BooleanBox smartConnectStatus, IntBox timerCounter) {
        this.kind = 0;
        this.first = timerStatus;
        this.second = secondSplashActivity;
        this.third = timerCounter;
        this.fourth = smartConnectStatus;
    }

    public SmartConnectRunnable(TaskScheduler taskScheduler, TaskTarget taskTarget, TaskContext taskContext, TaskEvent taskEvent) {
        this.kind = 1;
        this.first = taskScheduler;
        // Context, event and target go into second, third and fourth; run relies on this order.
        this.second = taskContext;
        this.third = taskEvent;
        this.fourth = taskTarget;
    }
}
