/*
 * Inflates a layout and keeps typed references to its views, so callers get two buttons, a bold
 * title and the root without looking them up again. The static inflate method finds each required
 * child in a fixed order. It stops at the first child that is missing and throws an exception
 * naming that resource. Otherwise it hands the views to the private constructor, so an instance
 * from inflate has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;

import util.ViewUtils;

public final class ButtonBoldBinding {
    public final ButtonRegular primaryButton;
    public final ConstraintLayout container;
    private final ConstraintLayout root;
    public final ButtonRegular secondaryButton;
    public final TextViewBold title;

    /**
     * The root layout arrives twice, as root and as container, so both fields end up pointing at
     * the same view.
     */
    private ButtonBoldBinding(ConstraintLayout constraintLayout, ButtonRegular buttonRegular, ButtonRegular buttonRegular2, ConstraintLayout constraintLayout2, TextViewBold textViewBold) {
        this.root = constraintLayout;
        this.primaryButton = buttonRegular;
        this.secondaryButton = buttonRegular2;
        this.container = constraintLayout2;
        this.title = textViewBold;
    }

    public static ButtonBoldBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false leaves the inflated view detached, so the caller
        // must add getRoot() to a view hierarchy itself.
        View inflate = inflater.inflate(2131558472, null, false);
        // i is updated before each lookup, so when a lookup returns null the exception below
        // reports the ID that was just searched for.
        int i = 2131361927;
        ButtonRegular buttonRegular = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361927);
        if (buttonRegular != null) {
            i = 2131361931;
            ButtonRegular buttonRegular2 = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361931);
            if (buttonRegular2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = 2131362475;
                TextViewBold textViewBold = (TextViewBold) ViewUtils.findChildViewById(inflate, 2131362475);
                if (textViewBold != null) {
                    return new ButtonBoldBinding(constraintLayout, buttonRegular, buttonRegular2, constraintLayout, textViewBold);
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the ID in i into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
