/*
 * Click listener shared by dialogs on more than one screen, with the route chosen by action.
 * Action 0 passes the dialog to MainActivity.onActionDialogClick; action 1 dismisses the dialog,
 * starts an ACTION_VIEW intent for the link from AppPrefs.getUpdateLink() and finishes the
 * activity; any other action hands the dialog to ConnectingActivity.cancelFromDialog.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oblavel.bitbak2024.app.ui.ConnectingActivity;

import app.prefs.AppPrefs;

public final class MultiActionClick implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    /**
     * Stored as AppCompatActivity and cast per branch: it must be a MainActivity for actions 0 and
     * 1 and a ConnectingActivity otherwise, or the click throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public MultiActionClick(Dialog dialog, AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        AppCompatActivity activity = this.activity;
        switch (action) {
            case 0:
                MainActivity.onActionDialogClick(dialog, (MainActivity) activity);
                break;
            case 1:
                // Open the update link in a browser, then close this screen
                MainActivity mainActivity = (MainActivity) activity;
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("$dialog", dialog);
                U5.l_2.f("this$0", mainActivity);
                dialog.dismiss();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(AppPrefs.getUpdateLink()));
                mainActivity.startActivity(intent);
                mainActivity.finish();
                break;
            default:
                ConnectingActivity.cancelFromDialog(dialog, (ConnectingActivity) activity);
                break;
        }
    }

    /**
     * Shortcut constructor that fixes action to 0, the onActionDialogClick route.
     */
    public MultiActionClick(Dialog dialog, MainActivity mainActivity) {
        this.action = 0;
        this.activity = mainActivity;
        this.dialog = dialog;
    }
}
