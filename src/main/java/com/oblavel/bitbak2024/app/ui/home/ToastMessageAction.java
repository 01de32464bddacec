package com.oblavel.bitbak2024.app.ui.home;

import kotlinbase.Unit;

import kotlinfunctions.Function1;

import kotlinjvm.Kotlin_Intrinsics;
import kotlinjvm.Lambda;

import android.widget.Toast;

/**
 * Shows the message as a short toast (0) and then cancels the bottom sheet if one exists. The
 * message must be non-null.
 */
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
        Toast.makeText(mainActivity, message, 0).show();
        com.google.android.material.bottomsheet.h_2 bottomSheetDialog = MainActivity.getBottomSheetDialog(mainActivity);
        if (bottomSheetDialog != null) {
            bottomSheetDialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
