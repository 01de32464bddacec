/*
 * Wraps one MainActivity so it can be posted as a Runnable; each run passes it to the static
 * MainActivity.runPendingAction after a U5.l_2.f call on it.
 */
package com.oblavel.bitbak2024.app.ui.home;

public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        U5.l_2.f("this$0", mainActivity);
        MainActivity.runPendingAction(mainActivity);
    }
}
