/*
 * Click listener that sends each click to MainActivity by kind: 0 calls shareAppLink, every other
 * value calls onActivitySecondaryClick.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.view.View;

public final class MainActivityClick implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainActivityClick(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                MainActivity.shareAppLink(activity);
                break;
            // Any kind other than 0, including negatives, lands here.
            default:
                MainActivity.onActivitySecondaryClick(activity);
                break;
        }
    }
}
