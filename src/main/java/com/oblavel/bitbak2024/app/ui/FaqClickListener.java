/*
 * Routes a click by actionId. 0 passes the held activity, cast to ConnectingActivity, to
 * handleActionClick, and any other value finishes it as an FAQActivity. The activity must match
 * its branch, since each branch casts without checking.
 */
package com.oblavel.bitbak2024.app.ui;

import runtime.Kotlin_Intrinsics;

import android.view.View;

import com.oblavel.bitbak2024.app.base.BaseActivity;
import com.oblavel.bitbak2024.app.ui.faq.FAQActivity;

public final class FaqClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity activity;

    public FaqClickListener(BaseActivity baseActivity, int i) {
        this.actionId = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ConnectingActivity.handleActionClick((ConnectingActivity) this.activity);
                break;
            default:
                FAQActivity faqActivity = (FAQActivity) this.activity;
                int i = FAQActivity.ZERO_FLAG;
                Kotlin_Intrinsics.checkNotNullParameter("this$0", faqActivity);
                faqActivity.finish();
                break;
        }
    }
}
