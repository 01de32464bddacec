/*
 * Click handler for the privacy screen's accept control. It calls AppPrefs.resetFirstTimeLaunch,
 * finishes the PrivacyActivity and then starts MainActivity.
 */
package com.oblavel.bitbak2024.app.ui.privacy;

import U5.l_2;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.prefs.AppPrefs;

import com.oblavel.bitbak2024.app.ui.home.MainActivity;

public final class AcceptPrivacyListener implements View.OnClickListener {
    /**
     * Stored as a KeyEvent.Callback, but onClick casts it to PrivacyActivity, so it must be built
     * with one or a click throws ClassCastException.
     */
    public final KeyEvent.Callback activity;

    private final void acceptPrivacy(PrivacyActivity activity, View view) {
        l_2.f("this$0", activity);
        AppPrefs.resetFirstTimeLaunch();
        // Finishing the privacy screen as MainActivity starts means Back does not return to it.
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public AcceptPrivacyListener(KeyEvent.Callback callback) {
        this.activity = callback;
    }

    @Override
    public final void onClick(View view) {
        acceptPrivacy((PrivacyActivity) this.activity, view);
    }
}
