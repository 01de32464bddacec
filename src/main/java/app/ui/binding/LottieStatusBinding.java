/*
 * Inflates a status layout and exposes an image, a progress bar and two text views, the extra-bold
 * one as subtitle and the regular one as title. inflate requires five children, including a Lottie
 * animation, and throws at the first one missing. The constructor receives the animation view but
 * stores it nowhere, so callers cannot reach it through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import util.ViewUtils;

public final class LottieStatusBinding {
    private final ConstraintLayout root;
    public final ImageView image;
    public final ProgressBar progress;
    public final TextViewExtraBold subtitle;
    public final TextViewRegular title;

    /**
     * lottieAnimationView is accepted but not assigned. It matters only to inflate's presence
     * check, and no field holds it afterwards.
     */
    private LottieStatusBinding(ConstraintLayout constraintLayout, ImageView imageView, LottieAnimationView lottieAnimationView, ProgressBar progressBar, TextViewExtraBold textViewExtraBold, TextViewRegular textViewRegular) {
        this.root = constraintLayout;
        this.image = imageView;
        this.progress = progressBar;
        this.subtitle = textViewExtraBold;
        this.title = textViewRegular;
    }

    public static LottieStatusBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558441, null, false);
        int i = 2131362112;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, 2131362112);
        if (imageView != null) {
            i = 2131362171;
            // The animation view must exist for inflation to succeed, even though the binding does
            // not expose it.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewUtils.findChildViewById(inflate, 2131362171);
            if (lottieAnimationView != null) {
                i = 2131362299;
                ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(inflate, 2131362299);
                if (progressBar != null) {
                    i = 2131362444;
                    TextViewExtraBold textViewExtraBold = (TextViewExtraBold) ViewUtils.findChildViewById(inflate, 2131362444);
                    if (textViewExtraBold != null) {
                        i = 2131362477;
                        TextViewRegular textViewRegular = (TextViewRegular) ViewUtils.findChildViewById(inflate, 2131362477);
                        if (textViewRegular != null) {
                            // The inflated root is cast to ConstraintLayout here. If the layout's
                            // root is another type, this throws ClassCastException instead of the
                            // missing-view exception.
                            return new LottieStatusBinding((ConstraintLayout) inflate, imageView, lottieAnimationView, progressBar, textViewExtraBold, textViewRegular);
                        }
                    }
                }
            }
        }
        // If a lookup fails, the message names the ID held in i at that point, which is the first
        // missing child in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
