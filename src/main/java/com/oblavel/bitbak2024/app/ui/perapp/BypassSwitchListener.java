/*
 * Forwards each checked-state change of a switch to PerAppProxyActivity.setBypassApps, passing the
 * stored activity and the new state.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

import android.widget.CompoundButton;

public final class BypassSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PerAppProxyActivity activity;

    public BypassSwitchListener(PerAppProxyActivity perAppProxyActivity) {
        this.activity = perAppProxyActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PerAppProxyActivity.setBypassApps(this.activity, z);
    }
}
