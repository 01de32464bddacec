/*
 * Click listener whose target's type depends on kind: 0 casts it to MainActivity and calls
 * onConnectButtonClickValidated, 1 casts it to MainActivity and calls onSwitchActionClick, and any
 * other value casts it to Dialog and dismisses it.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.app.Dialog;
import android.view.View;

public final class SwitchClick implements View.OnClickListener {
    public final int kind;
    /**
     * A target of the wrong type for its kind fails with ClassCastException only when clicked, not
     * at construction.
     */
    public final Object target;

    public SwitchClick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity.onConnectButtonClickValidated((MainActivity) target);
                break;
            case 1:
                MainActivity.onSwitchActionClick((MainActivity) target);
                break;
            default:
                Dialog dialog = (Dialog) target;
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("$dialog", dialog);
                dialog.dismiss();
                break;
        }
    }
}
