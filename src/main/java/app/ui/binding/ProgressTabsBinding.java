/*
 * Holds the views of a LinearLayoutCompat-rooted layout and has two constructors for two different
 * sets of children. Fields are typed broadly (View, ViewGroup, Object) so both sets fit, and
 * callers must cast them to what the chosen constructor stored. inflate builds the first form from
 * a frame, two buttons and a progress bar, and throws at the first missing child. The second
 * constructor takes a nested ImagePairBinding, an image, a ViewPager2 and a TabLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.google.android.material.tabs.TabLayout;

import util.ViewUtils;

public final class ProgressTabsBinding {
    private final LinearLayoutCompat root;
    public final View button;
    public final ViewGroup container;
    /**
     * frame is declared as Object because the second constructor stores an ImagePairBinding here,
     * which is not a View.
     */
    public final Object frame;
    public final ProgressBar progress;
    public final View secondButton;

    /**
     * This is the constructor inflate uses: frame is a FrameLayout, button and secondButton are
     * buttons, and container is the root itself.
     */
    public ProgressTabsBinding(LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, ButtonRegular buttonRegular, ButtonRegular buttonRegular2, LinearLayoutCompat linearLayoutCompat2, ProgressBar progressBar) {
        this.root = linearLayoutCompat;
        this.frame = frameLayout;
        this.button = buttonRegular;
        this.secondButton = buttonRegular2;
        this.container = linearLayoutCompat2;
        this.progress = progressBar;
    }

    public static ProgressTabsBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558469, null, false);
        int i = 2131361869;
        FrameLayout frameLayout = (FrameLayout) ViewUtils.findChildViewById(inflate, 2131361869);
        if (frameLayout != null) {
            i = 2131361933;
            ButtonRegular buttonRegular = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361933);
            if (buttonRegular != null) {
                i = 2131361941;
                ButtonRegular buttonRegular2 = (ButtonRegular) ViewUtils.findChildViewById(inflate, 2131361941);
                if (buttonRegular2 != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                    i = 2131362300;
                    ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(inflate, 2131362300);
                    if (progressBar != null) {
                        // The root is passed twice, so root and container refer to the same
                        // LinearLayoutCompat.
                        return new ProgressTabsBinding(linearLayoutCompat, frameLayout, buttonRegular, buttonRegular2, linearLayoutCompat, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final LinearLayoutCompat getRoot() {
        return this.root;
    }

    /**
     * In this form, frame holds the nested binding, button holds an image view, secondButton holds
     * the ViewPager2 and container holds the TabLayout.
     */
    public ProgressTabsBinding(LinearLayoutCompat linearLayoutCompat, ImagePairBinding imagePairBinding, ImageView imageView, ViewPager2 viewPager2, ProgressBar progressBar, TabLayout tabLayout) {
        this.root = linearLayoutCompat;
        this.frame = imagePairBinding;
        this.button = imageView;
        this.secondButton = viewPager2;
        this.progress = progressBar;
        this.container = tabLayout;
    }
}
