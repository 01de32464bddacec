/*
 * No-argument callback that switches MainActivity's bottom-sheet dialog to its ready state: the
 * dialog binding's title shows the welcome-back text, its card shows the swipe-to-connect prompt,
 * and the dialog becomes cancelable. Each step is skipped when the binding or dialog is null, and
 * exceptions are printed, not thrown, so invoke always returns Unit.
 */
package com.oblavel.bitbak2024.app.ui.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.oblavel.bitbak2024.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import app.ui.binding.CardBinding;

final class ConnectingDialogAction extends Lambda implements Function0 {

    final MainActivity activity;

   ConnectingDialogAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        try {
            CardBinding cardBinding = MainActivity.getDialogBinding(mainActivity);
            // The binding is read separately for each view; a null binding leaves that view
            // untouched.
            TextViewRegular textViewRegular = cardBinding != null ? (TextViewRegular) cardBinding.title : null;
            if (textViewRegular != null) {
                textViewRegular.setText(R.string.welcome_back);
            }
            CardBinding cardBinding2 = MainActivity.getDialogBinding(mainActivity);
            TextViewBold textViewBold = cardBinding2 != null ? (TextViewBold) cardBinding2.card : null;
            if (textViewBold != null) {
                textViewBold.setText(R.string.swipe_right_ready_connect);
            }
            BottomSheetDialog bottomSheetDialog = MainActivity.getBottomSheetDialog(mainActivity);
            if (bottomSheetDialog != null) {
                bottomSheetDialog.setCancelable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
