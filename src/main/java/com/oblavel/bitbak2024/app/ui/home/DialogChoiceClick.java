/*
 * Dialog listener that passes its MainActivity and the which value it receives to
 * MainActivity.changeLanguage; the DialogInterface argument itself is not passed on.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.content.DialogInterface;

public final class DialogChoiceClick implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DialogChoiceClick(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        MainActivity.changeLanguage(mainActivity, which);
    }
}
