/*
 * Inflates a LinearLayoutCompat-rooted layout holding two buttons and returns them as typed
 * fields. The root is stored as both root and container. inflate checks the buttons in order and
 * throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;

import util.ViewUtils;

public final class TwoButtonBinding {
    public final LinearLayoutCompat container;
    public final ButtonRegular primaryButton;
    private final LinearLayoutCompat root;
    public final ButtonRegular secondaryButton;

    private TwoButtonBinding(LinearLayoutCompat linearLayoutCompat, ButtonRegular buttonRegular, ButtonRegular buttonRegular2, LinearLayoutCompat linearLayoutCompat2) {
        this.root = linearLayoutCompat;
        this.primaryButton = buttonRegular;
        this.secondaryButton = buttonRegular2;
        this.container = linearLayoutCompat2;
    }

    public static TwoButtonBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558468, null, false);
        int i = 2131361933;
        // The first button must be found before the second is searched for. If both are absent,
        // the message names only the first.
        ButtonRegular buttonRegular = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361933);
        if (buttonRegular != null) {
            i = 2131361938;
            ButtonRegular buttonRegular2 = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361938);
            if (buttonRegular2 != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                // Only the two buttons are required, so the root is cast and the binding built as
                // soon as the second lookup succeeds.
                return new TwoButtonBinding(linearLayoutCompat, buttonRegular, buttonRegular2, linearLayoutCompat);
            }
        }
        // i holds the ID of whichever button lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final LinearLayoutCompat getRoot() {
        return this.root;
    }
}
