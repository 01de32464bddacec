/*
 * Inflates a layout whose root is a LinearLayoutCompat and exposes two buttons and a
 * regular-weight label. The inflate method checks four children in order: an image view is among
 * them, and it is required but not kept. The first child found missing ends the method with an
 * exception naming it. Otherwise the private constructor stores the views, with the root doubling
 * as the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import util.ViewUtils;

public final class ButtonImageBinding {
    public final ButtonRegular primaryButton;
    public final LinearLayoutCompat container;
    public final TextViewRegular label;
    private final LinearLayoutCompat root;
    public final ButtonRegular secondaryButton;

    /**
     * container and root receive the same view, because inflate passes the inflated root for both
     * parameters.
     */
    private ButtonImageBinding(LinearLayoutCompat linearLayoutCompat, ButtonRegular buttonRegular, ButtonRegular buttonRegular2, LinearLayoutCompat linearLayoutCompat2, TextViewRegular textViewRegular) {
        this.root = linearLayoutCompat;
        this.primaryButton = buttonRegular;
        this.secondaryButton = buttonRegular2;
        this.container = linearLayoutCompat2;
        this.label = textViewRegular;
    }

    public static ButtonImageBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558471, null, false);
        int i = 2131361933;
        ButtonRegular buttonRegular = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361933);
        if (buttonRegular != null) {
            i = 2131361942;
            ButtonRegular buttonRegular2 = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361942);
            if (buttonRegular2 != null) {
                // The image view is looked up only to confirm it exists and is then dropped, so
                // the layout must still contain it or inflation fails at this step.
                i = 2131362131;
                if (((ImageView) ViewUtils.findChildViewById(inflate, 2131362131)) != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                    i = 2131362495;
                    // The label is checked last. If it is missing, i already holds its ID, so the
                    // message names the label and not an earlier view.
                    TextViewRegular textViewRegular = (TextViewRegular) ViewUtils.findChildViewById(inflate, 2131362495);
                    if (textViewRegular != null) {
                        return new ButtonImageBinding(linearLayoutCompat, buttonRegular, buttonRegular2, linearLayoutCompat, textViewRegular);
                    }
                }
            }
        }
        // The message uses whichever ID i held when the chain of checks stopped, which is the
        // first required view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final LinearLayoutCompat getRoot() {
        return this.root;
    }
}
