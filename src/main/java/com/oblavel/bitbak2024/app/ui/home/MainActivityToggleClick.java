/*
 * Click listener with two routes chosen by kind: 0 calls MainActivity.onConnectButtonClick, any
 * other value calls showSupportDialog, each with the stored activity.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.view.View;

public final class MainActivityToggleClick implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    /**
     * Takes the activity first and kind second, the reverse of SwitchClick's constructor.
     */
    public MainActivityToggleClick(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                MainActivity.onConnectButtonClick(activity);
                break;
            default:
                MainActivity.showSupportDialog(activity);
                break;
        }
    }
}
