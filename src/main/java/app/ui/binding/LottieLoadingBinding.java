/*
 * Inflates a loading layout rooted in a ConstraintLayout and exposes an image, an inner layout, a
 * Lottie animation and two text views. inflate looks up five children in order and throws, naming
 * the first one that is absent. The private constructor then maps them onto fields. Its parameter
 * order differs from the field order, and the root fills two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import util.ViewUtils;

public final class LottieLoadingBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ImageView image;
    public final ConstraintLayout layout;
    public final TextView message;
    public final TextView subtitle;
    public final LottieAnimationView title;

    /**
     * Parameters are mapped by position. constraintLayout3 becomes layout, the Lottie view goes
     * into title, and constraintLayout2, which inflate passes as the root again, becomes
     * contentLayout.
     */
    private LottieLoadingBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout3, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.image = imageView;
        this.layout = constraintLayout3;
        this.title = lottieAnimationView;
        this.contentLayout = constraintLayout2;
        this.subtitle = textView;
        this.message = textView2;
    }

    public static LottieLoadingBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558437, null, false);
        int i = 2131362126;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, 2131362126);
        if (imageView != null) {
            i = 2131362157;
            // This inner ConstraintLayout is the one stored in layout; contentLayout receives the
            // root instead.
            ConstraintLayout layoutView = (ConstraintLayout) ViewUtils.findChildViewById(inflate, 2131362157);
            if (layoutView != null) {
                i = 2131362171;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewUtils.findChildViewById(inflate, 2131362171);
                if (lottieAnimationView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = 2131362468;
                    // The two text views are taken in lookup order: the first goes into subtitle
                    // and the second into message.
                    TextView textView = (TextView) ViewUtils.findChildViewById(inflate, 2131362468);
                    if (textView != null) {
                        i = 2131362471;
                        TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, 2131362471);
                        if (textView2 != null) {
                            // The inflated root is passed both first and fifth, so root and
                            // contentLayout refer to the same view.
                            return new LottieLoadingBinding(constraintLayout, imageView, layoutView, lottieAnimationView, constraintLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // i names the failing lookup, for example the Lottie view's ID if the image and inner
        // layout were found but the animation was not.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
