/*
 * Inflates the main screen layout and keeps its buttons, images, content layout, progress bar and
 * three text views in final fields. The static inflate method looks up each required view in a
 * fixed order, with one nested null check per view. The first view that is missing stops the
 * chain, and a NullPointerException naming it is thrown. Several looked-up views are required but
 * not kept, so they constrain the layout without being reachable from the binding. The constructor
 * is private, so inflate is the only way to build an instance, and getRoot returns the inflated
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import util.ViewLookup;

/**
 * All fields are final and assigned once in the constructor, so the binding reflects the views
 * exactly as inflate found them.
 */
public final class MainScreenBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ButtonRegular primaryButton;

    @NonNull
    public final ButtonRegular secondaryButton;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextViewExtraBold titleText;

    @NonNull
    public final TextViewRegular bodyText;

    @NonNull
    public final TextViewExtraBold footerText;

    /**
     * Private root of the inflated hierarchy, exposed only through getRoot.
     */
    private final LinearLayoutCompat rootView;

    /**
     * Stores its arguments without checks; inflate has already rejected every null, and the
     * NonNull annotations are not enforced at run time.
     */
    private MainScreenBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout container,
                              @NonNull ImageButton backButton,
                              @NonNull ButtonRegular primaryButton, @NonNull ButtonRegular secondaryButton,
                              @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ConstraintLayout contentLayout,
                              @NonNull ProgressBar loadingBar, @NonNull TextViewExtraBold titleText,
                              @NonNull TextViewRegular bodyText, @NonNull TextViewExtraBold footerText) {
        this.rootView = rootView;
        this.container = container;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    /**
     * The returned root has no parent after inflate, so the caller must attach it.
     */
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Reassigned before each lookup, so after a failed check it holds the ID of the view that
        // came back null.
        int id;
        // A null parent with attachToRoot false returns the layout's root detached; that root is
        // cast to LinearLayoutCompat only when the binding is built.
        View rootView = inflater.inflate(2131558431, null, false);
        id = 2131361869;
        FrameLayout container = (FrameLayout) ViewLookup.findChildViewById(rootView, 2131361869);
        if (container != null) {
            id = 2131361934;
            ImageButton backButton = (ImageButton) ViewLookup.findChildViewById(rootView, 2131361934);
            if (backButton != null) {
                id = 2131361936;
                ButtonRegular primaryButton = (ButtonRegular) ViewLookup.findChildViewById(rootView, 2131361936);
                if (primaryButton != null) {
                    id = 2131361930;
                    ButtonRegular secondaryButton = (ButtonRegular) ViewLookup.findChildViewById(rootView, 2131361930);
                    if (secondaryButton != null) {
                        id = 2131362069;
                        // The guideline must exist for inflate to succeed, but no field of the
                        // binding keeps it.
                        Guideline guideline = (Guideline) ViewLookup.findChildViewById(rootView, 2131362069);
                        if (guideline != null) {
                            id = 2131362097;
                            // holder, like the logo name text and the spacer text further down, is
                            // only checked for presence; if it is removed from the layout, inflate
                            // throws with its ID.
                            ImageView holder = (ImageView) ViewLookup.findChildViewById(rootView, 2131362097);
                            if (holder != null) {
                                id = 2131362131;
                                ImageView firstImage = (ImageView) ViewLookup.findChildViewById(rootView, 2131362131);
                                if (firstImage != null) {
                                    id = 2131362126;
                                    ImageView secondImage = (ImageView) ViewLookup.findChildViewById(rootView, 2131362126);
                                    if (secondImage != null) {
                                        id = 2131362159;
                                        // The content layout is cast to ConstraintLayout, so the
                                        // layout must declare that exact type or the cast throws a
                                        // ClassCastException.
                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChildViewById(rootView, 2131362159);
                                        if (contentLayout != null) {
                                            id = 2131362300;
                                            ProgressBar loadingBar = (ProgressBar) ViewLookup.findChildViewById(rootView, 2131362300);
                                            if (loadingBar != null) {
                                                id = 2131362469;
                                                TextViewExtraBold titleText = (TextViewExtraBold) ViewLookup.findChildViewById(rootView, 2131362469);
                                                if (titleText != null) {
                                                    id = 2131362480;
                                                    // The body text is a regular-weight text view, while
                                                    // the title and footer texts on either side are
                                                    // extra-bold; each cast must match the type declared
                                                    // in the layout.
                                                    TextViewRegular bodyText = (TextViewRegular) ViewLookup.findChildViewById(rootView, 2131362480);
                                                    if (bodyText != null) {
                                                        id = 2131362481;
                                                        TextViewExtraBold footerText = (TextViewExtraBold) ViewLookup.findChildViewById(rootView, 2131362481);
                                                        if (footerText != null) {
                                                            id = 2131362472;
                                                            TextViewMedium logoNameText = (TextViewMedium) ViewLookup.findChildViewById(rootView, 2131362472);
                                                            if (logoNameText != null) {
                                                                id = 2131362473;
                                                                TextViewBold spacerText = (TextViewBold) ViewLookup.findChildViewById(rootView, 2131362473);
                                                                if (spacerText != null) {

                                                                    // Reached only when all fourteen lookups succeed.
                                                                    // The root cast happens here, so a root of another
                                                                    // type throws a ClassCastException instead of the
                                                                    // missing-view exception.
                                                                    return new MainScreenBinding((LinearLayoutCompat) rootView, container, backButton, primaryButton, secondaryButton, firstImage, secondImage, contentLayout, loadingBar, titleText, bodyText, footerText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches this point from the first failed check, with id holding that lookup's
        // ID; for example, a missing progress bar leaves id at the value set just before its
        // lookup. getResourceName throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
