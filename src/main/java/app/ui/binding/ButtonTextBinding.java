/*
 * Inflates a ConstraintLayout-rooted layout holding one button and a regular-weight subtitle, and
 * returns them as typed fields. inflate also requires an image view and a bold text view to be
 * present, but does not store them. The lookups run in a fixed order and the first one that fails
 * throws, naming its resource. The root is stored as both root and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import util.ViewUtils;

public final class ButtonTextBinding {
    public final ButtonRegular button;
    public final ConstraintLayout container;
    private final ConstraintLayout root;
    public final TextViewRegular subtitle;

    /**
     * There is no field for the image view or the bold text checked in inflate; only these four
     * references survive construction.
     */
    private ButtonTextBinding(ConstraintLayout constraintLayout, ButtonRegular buttonRegular, ConstraintLayout constraintLayout2, TextViewRegular textViewRegular) {
        this.root = constraintLayout;
        this.button = buttonRegular;
        this.container = constraintLayout2;
        this.subtitle = textViewRegular;
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558466, null, false);
        int i = 2131361939;
        ButtonRegular buttonRegular = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361939);
        if (buttonRegular != null) {
            i = 2131362108;
            // This is a presence check only. The image view is not kept, but without it the
            // binding cannot be created.
            if (((ImageView) ViewUtils.findChildViewById(inflate, 2131362108)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = 2131362484;
                TextViewRegular textViewRegular = (TextViewRegular) ViewUtils.findChildViewById(inflate, 2131362484);
                if (textViewRegular != null) {
                    i = 2131362485;
                    // The bold text view is the last required child. It is validated here even
                    // though no field exposes it.
                    if (((TextViewBold) ViewUtils.findChildViewById(inflate, 2131362485)) != null) {
                        return new ButtonTextBinding(constraintLayout, buttonRegular, constraintLayout, textViewRegular);
                    }
                }
            }
        }
        // If any of the four lookups returns null, the exception names the ID that was last stored
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
