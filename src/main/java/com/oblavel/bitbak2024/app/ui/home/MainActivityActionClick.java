/*
 * Click listener that routes to one of three MainActivity handlers by kind: 0 calls
 * onServerButtonClick, 1 calls openPrivacyPolicy, and any other value calls
 * stopTestServiceAndCancel.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.view.View;

public final class MainActivityActionClick implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityActionClick(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                MainActivity.onServerButtonClick(activity);
                break;
            case 1:
                MainActivity.openPrivacyPolicy(activity);
                break;
            // Catch-all, so an out-of-range kind such as 7 or -1 still triggers
            // stopTestServiceAndCancel.
            default:
                MainActivity.stopTestServiceAndCancel(activity);
                break;
        }
    }
}
