/*
 * One click listener shared by three screens and selected by actionId. 0 shares the app from a
 * ConnectingActivity, 1 closes a PerAppProxyActivity, and any other value closes a ServerActivity.
 * The BaseActivity given to the constructor must be the subtype that its actionId expects, since
 * each branch casts it without checking.
 */
package com.oblavel.bitbak2024.app.ui;

import runtime.Kotlin_Intrinsics;

import android.view.View;

import com.oblavel.bitbak2024.app.base.BaseActivity;
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity;
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity;

public final class ConnectingOrFinishClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity activity;

    public ConnectingOrFinishClickListener(BaseActivity baseActivity, int i) {
        this.actionId = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ConnectingActivity.shareApp((ConnectingActivity) this.activity);
                break;
            case 1:
                int i = PerAppProxyActivity.INITIAL_STATE;
                PerAppProxyActivity perAppProxyActivity = (PerAppProxyActivity) this.activity;
                Kotlin_Intrinsics.checkNotNullParameter("this$0", perAppProxyActivity);
                // Finishing the activity returns the user to the screen below it in the back
                // stack.
                perAppProxyActivity.finish();
                break;
            default:
                ServerActivity serverActivity = (ServerActivity) this.activity;
                int i2 = ServerActivity.DEFAULT_INDEX;
                Kotlin_Intrinsics.checkNotNullParameter("this$0", serverActivity);
                serverActivity.finish();
                break;
        }
    }
}
