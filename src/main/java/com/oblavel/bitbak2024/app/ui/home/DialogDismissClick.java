/*
 * Click listener that dismisses the dialog it was built with. The kind value selects one of three
 * switch branches, but each branch takes the same steps, a U5.l_2.f call on the dialog and then
 * dismiss(), so every int behaves the same.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClick implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * Parameter order is dialog then kind, unlike SwitchClick, which takes kind first.
     */
    public DialogDismissClick(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("$dialog", dialog);
                dialog.dismiss();
                break;
            }
            case 1: {
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("$dialog", dialog);
                dialog.dismiss();
                break;
            }
            default: {
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("$dialog", dialog);
                dialog.dismiss();
                break;
            }
        }
    }
}
