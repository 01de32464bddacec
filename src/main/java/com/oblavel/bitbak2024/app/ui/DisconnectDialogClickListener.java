/*
 * Click listener that acts on a dialog and its activity according to type. Type 0 treats the
 * activity as a DisConnectingActivity: it dismisses the dialog, broadcasts the stop-and-disconnect
 * action and finishes the activity. Any other type passes the dialog, and the activity cast to
 * ServerActivity, to ServerActivity.openUpdateStore.
 */
package com.oblavel.bitbak2024.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oblavel.bitbak2024.app.ui.servers.ServerActivity;

public final class DisconnectDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog2 = this.dialog;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if type 0 is paired with any other activity,
                // so the type decides which activity class is required.
                DisConnectingActivity disConnectingActivity = (DisConnectingActivity) appCompatActivity;
                int i2 = DisConnectingActivity.DEFAULT_VALUE;
                dialog2.dismiss();
                disConnectingActivity.sendBroadcast(new Intent("chulkvpnStopV2rayServiceAndDisconnectIntentFilter"));
                disConnectingActivity.finish();
                return;
            default:
                ServerActivity.openUpdateStore(dialog2, (ServerActivity) appCompatActivity);
                return;
        }
    }

    public DisconnectDialogClickListener(Dialog dialog2, AppCompatActivity appCompatActivity, int i) {
        this.type = i;
        this.dialog = dialog2;
        this.activity = appCompatActivity;
    }
}
