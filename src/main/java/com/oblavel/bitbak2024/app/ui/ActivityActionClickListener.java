/*
 * Routes a click by actionId. 0 starts the connection on the held activity cast to
 * ConnectingActivity, and any other value opens the FAQ through MainActivity. The activity passed
 * in must match the chosen branch, or the cast throws ClassCastException.
 */
package com.oblavel.bitbak2024.app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oblavel.bitbak2024.app.ui.home.MainActivity;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final AppCompatActivity activity;

    public ActivityActionClickListener(AppCompatActivity appCompatActivity, int i) {
        this.actionId = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = actionId;
        AppCompatActivity appCompatActivity = activity;
        switch (i) {
            case 0:
                ConnectingActivity.startConnection((ConnectingActivity) appCompatActivity);
                break;
            default:
                MainActivity.openFaq((MainActivity) appCompatActivity);
                break;
        }
    }
}
