/*
 * One click listener for several dialogs, selected by actionId, with two untyped arguments whose
 * meaning depends on the branch. 0 hands a Dialog and ConnectingActivity to
 * cancelDialogWithNetwork. 1 dismisses the dialog, opens the stored update link in a VIEW intent,
 * and finishes MainActivity. 2 marks the fourth option of an input form as chosen. Any other value
 * dismisses the dialog and finishes SplashActivity.
 */
package com.oblavel.bitbak2024.app.ui;

import kotlin.jvm.internal.Ref;
import runtime.Kotlin_Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.InputFormBinding;
import com.oblavel.bitbak2024.app.R;
import com.oblavel.bitbak2024.app.ui.home.MainActivity;
import com.oblavel.bitbak2024.app.ui.splash.SplashActivity;
import app.prefs.AppPrefs;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Its type depends on actionId: Dialog for 0, 1 and the default, Ref.BooleanRef for 2.
     */
    public final Object firstArg;
    /**
     * Its type depends on actionId: ConnectingActivity, MainActivity, InputFormBinding or
     * SplashActivity, in the order of the branches.
     */
    public final Object secondArg;

    public DialogActionClickListener(Object obj, int i, Object obj2) {
        this.actionId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ConnectingActivity.cancelDialogWithNetwork((Dialog) this.firstArg, (ConnectingActivity) this.secondArg);
                break;
            case 1:
                Dialog dialog = (Dialog) this.firstArg;
                MainActivity mainActivity = (MainActivity) this.secondArg;
                int i = MainActivity.INITIAL_STATE;
                Kotlin_Intrinsics.checkNotNullParameter("$dialog", dialog);
                Kotlin_Intrinsics.checkNotNullParameter("this$0", mainActivity);
                // The dialog is dismissed before MainActivity finishes, so it is not left attached
                // to a finishing activity.
                dialog.dismiss();
                Intent intent = new Intent("android.intent.action.VIEW");
                // The link is read from AppPrefs on each click, so the current stored value is the
                // one opened.
                intent.setData(Uri.parse(AppPrefs.getUpdateLink()));
                mainActivity.startActivity(intent);
                mainActivity.finish();
                break;
            case 2:
                // The BooleanRef is a mutable cell shared with the code that built this listener,
                // so setting element to true is visible there after the click.
                Ref.BooleanRef state4Selected = (Ref.BooleanRef) this.firstArg;
                InputFormBinding inputFormBinding = (InputFormBinding) this.secondArg;
                int i2 = MainActivity.INITIAL_STATE;
                Kotlin_Intrinsics.checkNotNullParameter("$state4Selected", state4Selected);
                Kotlin_Intrinsics.checkNotNullParameter("$rBinding", inputFormBinding);
                state4Selected.element = true;
                // Only the fourth layout gets the selected background and the other three are
                // reset to gray, so exactly one option looks chosen however the layouts looked
                // before.
                inputFormBinding.fourthLayout.setBackgroundResource(R.drawable.country_selected_bg);
                inputFormBinding.secondLayout.setBackgroundResource(R.drawable.country_gray_bg);
                inputFormBinding.thirdLayout.setBackgroundResource(R.drawable.country_gray_bg);
                inputFormBinding.firstLayout.setBackgroundResource(R.drawable.country_gray_bg);
                // The input field and second button become visible only on this branch, so they
                // appear once the fourth option is picked.
                inputFormBinding.inputField.setVisibility(View.VISIBLE);
                inputFormBinding.secondButton.setVisibility(View.VISIBLE);
                break;
            default:
                Dialog dialog2 = (Dialog) this.firstArg;
                SplashActivity splashActivity = (SplashActivity) this.secondArg;
                int i3 = SplashActivity.NO_FLAGS;
                Kotlin_Intrinsics.checkNotNullParameter("$dialog", dialog2);
                Kotlin_Intrinsics.checkNotNullParameter("this$0", splashActivity);
                // Dismissing and then finishing closes both the dialog and the splash screen.
                dialog2.dismiss();
                splashActivity.finish();
                break;
        }
    }
}
