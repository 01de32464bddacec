/*
 * Binds one of three row layouts and records in variant which one was built, so that shared fields
 * can hold different view types. inflateImageVariant and inflateButtonVariant each inflate a
 * LinearLayoutCompat row, check their children in order and throw at the first one missing. The
 * six-argument constructor builds the ConstraintLayout form. getRoot and getConstraintRoot cast
 * the shared root, so callers must pick the accessor that matches the variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import util.ViewUtils;

public final class ServerRowBinding {
    // Which layout this binding was created for: 0 constraint layout, 1 image row, 2 button row
    public final int variant;
    private final ViewGroup root;
    public final View container;
    public final View subtitle;
    public final TextView title;
    public final TextView action;
    public final View icon;

    /**
     * The variant number is supplied by the caller. The two inflate methods pass 1 and 2, and both
     * pass the root again as container.
     */
    public ServerRowBinding(LinearLayoutCompat viewGroup, View view, View view2, TextView textView, View view3, AppCompatTextView view4, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.icon = view;
        this.container = view2;
        this.title = textView;
        this.subtitle = view3;
        this.action = view4;
    }

    public static ServerRowBinding inflateImageVariant(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558467, null, false);
        int i = 2131361895;
        // In the image row, the image becomes icon and the three text views become title, subtitle
        // and action, in lookup order.
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, 2131361895);
        if (imageView != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
            i = 2131362479;
            TextViewBold textViewBold = (TextViewBold) ViewUtils.findChildViewById(inflate, 2131362479);
            if (textViewBold != null) {
                i = 2131362486;
                TextViewRegular textViewRegular = (TextViewRegular) ViewUtils.findChildViewById(inflate, 2131362486);
                if (textViewRegular != null) {
                    i = 2131362487;
                    TextViewBold textViewBold2 = (TextViewBold) ViewUtils.findChildViewById(inflate, 2131362487);
                    if (textViewBold2 != null) {
                        // Variant 1: root and container are the same view, and the bold, regular
                        // and second bold texts fill title, subtitle and action.
                        return new ServerRowBinding(linearLayoutCompat, imageView, linearLayoutCompat, textViewBold, textViewRegular, textViewBold2, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static ServerRowBinding inflateButtonVariant(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558475, null, false);
        int i = 2131361933;
        // In the button row, the first button becomes icon, the second becomes title and the third
        // becomes subtitle. The regular text view fills action.
        ButtonRegular buttonRegular = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361933);
        if (buttonRegular != null) {
            i = 2131361943;
            ButtonRegular buttonRegular2 = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361943);
            if (buttonRegular2 != null) {
                i = 2131361944;
                ButtonRegular buttonRegular3 = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361944);
                if (buttonRegular3 != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                    i = 2131362487;
                    TextViewRegular textViewRegular = (TextViewRegular) ViewUtils.findChildViewById(inflate, 2131362487);
                    if (textViewRegular != null) {
                        // Variant 2 stores a ButtonRegular in title, which is typed as TextView,
                        // so ButtonRegular must be a TextView subtype for this to compile.
                        return new ServerRowBinding(linearLayoutCompat, buttonRegular, linearLayoutCompat, buttonRegular2, buttonRegular3, textViewRegular, 2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The cast succeeds only for variant 0, whose root is a ConstraintLayout; instances from
     * either inflate method have a LinearLayoutCompat root and throw ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) this.root;
    }

    /**
     * Both branches cast to LinearLayoutCompat, so this works for variants 1 and 2. A variant 0
     * instance has a ConstraintLayout root and should use getConstraintRoot.
     */
    public final LinearLayoutCompat getRoot() {
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 1:
                return (LinearLayoutCompat) viewGroup;
            default:
                return (LinearLayoutCompat) viewGroup;
        }
    }

    /**
     * Variant 0 is fixed here. container holds the second image view rather than the root, unlike
     * the other two variants.
     */
    public ServerRowBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.root = constraintLayout;
        this.icon = imageView;
        this.title = textView;
        this.container = imageView2;
        this.subtitle = textView2;
        this.action = textView3;
    }
}
