/*
 * One-argument callback that shows its String argument as a short toast on MainActivity, then
 * cancels the activity's bottom-sheet dialog if one exists. A null message fails the null check
 * before any toast is shown.
 */
package com.oblavel.bitbak2024.app.ui.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import runtime.Kotlin_Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;

final class ToastMessageAction extends Lambda implements Function1 {

    final MainActivity activity;

   ToastMessageAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        String message = (String) value;
        Kotlin_Intrinsics.checkNotNullParameter("message", message);
        MainActivity mainActivity = activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(mainActivity, message, 0).show();
        BottomSheetDialog bottomSheetDialog = MainActivity.getBottomSheetDialog(mainActivity);
        if (bottomSheetDialog != null) {
            bottomSheetDialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
