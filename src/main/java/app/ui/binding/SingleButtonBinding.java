/*
 * Inflates a ConstraintLayout-rooted layout and exposes a single button, with the root stored as
 * both root and container. inflate also requires a regular and a bold text view to be present but
 * keeps neither. The lookups run in order, and the first one missing throws an exception naming
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import util.ViewUtils;

public final class SingleButtonBinding {
    public final ButtonRegular button;
    public final ConstraintLayout container;
    private final ConstraintLayout root;

    private SingleButtonBinding(ConstraintLayout constraintLayout, ButtonRegular buttonRegular, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.button = buttonRegular;
        this.container = constraintLayout2;
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558470, null, false);
        int i = 2131361940;
        ButtonRegular buttonRegular = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361940);
        if (buttonRegular != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = 2131362484;
            // The regular text view is checked only for presence; no field keeps it.
            if (((TextViewRegular) ViewUtils.findChildViewById(inflate, 2131362484)) != null) {
                i = 2131362485;
                // The bold text view is the last required child and, like the regular one, is
                // validated but not stored.
                if (((TextViewBold) ViewUtils.findChildViewById(inflate, 2131362485)) != null) {
                    return new SingleButtonBinding(constraintLayout, buttonRegular, constraintLayout);
                }
            }
        }
        // i holds the ID of the first child not found: the button, the regular text or the bold
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
