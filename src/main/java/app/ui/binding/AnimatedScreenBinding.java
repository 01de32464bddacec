/*
 * Inflates one screen layout and gathers its views into final fields, so callers reach them
 * without doing their own lookups. The static inflate method creates the hierarchy and then looks
 * up each required child in a fixed order, with one nested null check per view. The first null
 * skips every later lookup and falls through to a single exception that names the missing
 * resource. Included sub-layouts are wrapped by ImagePairBinding, TitleRowBinding and
 * GuidelineBinding as soon as they are found. Instances come only from inflate because the
 * constructor is private, and the root is exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import util.ViewLookup;

/**
 * Every field is final and set once by the private constructor, and inflate is the only caller of
 * that constructor, so a binding never changes after it is built.
 */
public final class AnimatedScreenBinding {
    /**
     * Wraps the included header layout, so its two images are reached through this binding rather
     * than through fields of this class.
     */
    @NonNull
    public final ImagePairBinding header;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    /**
     * The animation view is looked up and cast like the plain views, so the layout must declare
     * this exact type for that ID or inflate fails with a ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animation;

    /**
     * Binding for the included footer layout, built by TitleRowBinding.bind as soon as inflate
     * finds the footer view.
     */
    @NonNull
    public final TitleRowBinding footer;

    /**
     * Root of the inflated hierarchy, kept private and returned by getRoot; inflate passes in the
     * object it cast from the inflater's result.
     */
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image7;

    /**
     * Receives the view that inflate keeps in its local row1, passed through the constructor
     * parameter named holder2.
     */
    @NonNull
    public final LinearLayoutCompat row1;

    /**
     * Receives the view that inflate keeps in its local row2, passed through the constructor
     * parameter named holder3.
     */
    @NonNull
    public final LinearLayoutCompat row2;

    /**
     * Binding built by GuidelineBinding.bind from the view that inflate holds as line.
     */
    @NonNull
    public final GuidelineBinding section;

    @NonNull
    public final TextViewExtraBold title;

    @NonNull
    public final TextViewExtraBold subtitle;

    /**
     * Receives inflate's local label through the constructor parameter textView6; caption and
     * description follow the same pattern through textView7 and textView8.
     */
    @NonNull
    public final TextViewMedium label;

    @NonNull
    public final TextViewExtraBold caption;

    @NonNull
    public final TextViewRegular description;

    /**
     * Private so that instances exist only through inflate. It stores its arguments without
     * checking them, because inflate has already rejected every null and the NonNull annotations
     * are not enforced at run time.
     */
    private AnimatedScreenBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImagePairBinding header,
                                  @NonNull FrameLayout frame, @NonNull ImageView image1, @NonNull ImageView image2,
                                  @NonNull LottieAnimationView animation, @NonNull TitleRowBinding footer,
                                  @NonNull LinearLayoutCompat root,
                                  @NonNull ImageView image3,
                                  @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
                                  @NonNull ImageView image7, @NonNull LinearLayoutCompat holder2,
                                  @NonNull LinearLayoutCompat holder3, @NonNull GuidelineBinding line,
                                  @NonNull TextViewExtraBold title, @NonNull TextViewExtraBold subtitle,
                                  @NonNull TextViewMedium textView6, @NonNull TextViewExtraBold textView7,
                                  @NonNull TextViewRegular textView8) {
        this.rootView = rootView;
        this.header = header;
        this.frame = frame;
        this.image1 = image1;
        this.image2 = image2;
        this.animation = animation;
        this.footer = footer;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.row1 = holder2;
        this.row2 = holder3;
        this.section = line;
        this.title = title;
        this.subtitle = subtitle;
        this.label = textView6;
        this.caption = textView7;
        this.description = textView8;
    }

    /**
     * Returns the top view of the inflated layout; inflate attached it to no parent, so the caller
     * must add it to a window or container.
     */
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Each view is resolved with ViewLookup.findChildViewById on the new root and then cast, so a
     * missing view ends in the NullPointerException below, while a view of the wrong type ends in
     * a ClassCastException instead.
     */
    @NonNull
    public static AnimatedScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Reassigned just before each lookup, so when a check fails it still holds the ID of the
        // view that came back null.
        int id;
        // A null parent with attachToRoot false returns the layout's root view detached from any
        // parent; the cast of that root to LinearLayoutCompat happens further down, after the
        // footer has been bound.
        View rootView = inflater.inflate(2131558434, null, false);
        id = 2131361844;
        // The header is an included layout: this step only confirms that it exists.
        // ImagePairBinding.bind then resolves the images inside it and throws its own exception,
        // naming the inner ID, if one of them is absent.
        View header = ViewLookup.findChildViewById(rootView, 2131361844);
        if (header != null) {
            ImagePairBinding headerBinding = ImagePairBinding.bind(header);
            id = 2131361869;
            FrameLayout frame = (FrameLayout) ViewLookup.findChildViewById(rootView, 2131361869);
            if (frame != null) {
                id = 2131361864;
                // holder1 must exist in the layout; if it is removed, inflate throws with this ID
                // even though no field of the binding holds it.
                LinearLayoutCompat holder1 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131361864);
                if (holder1 != null) {
                    id = 2131361937;
                    ImageView image1 = (ImageView) ViewLookup.findChildViewById(rootView, 2131361937);
                    if (image1 != null) {
                        id = 2131361945;
                        ImageView image2 = (ImageView) ViewLookup.findChildViewById(rootView, 2131361945);
                        if (image2 != null) {
                            id = 2131361946;
                            LottieAnimationView animation = (LottieAnimationView) ViewLookup.findChildViewById(rootView, 2131361946);
                            if (animation != null) {
                                id = 2131361983;
                                View footer = ViewLookup.findChildViewById(rootView, 2131361983);
                                if (footer != null) {
                                    // The footer is bound immediately, so a missing view inside
                                    // the footer fails here, before any of the lookups that follow
                                    // are tried.
                                    TitleRowBinding footerBinding = TitleRowBinding.bind(footer);
                                    // The root cast sits after the footer lookup, so a root of
                                    // another type throws a ClassCastException at this point
                                    // rather than the missing-view exception.
                                    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                                    id = 2131362096;
                                    // decorImage1, and later decorImage2, holder2 through holder6
                                    // and the two spacer texts, must each be present; each one can
                                    // end inflate with the missing-view exception although the
                                    // binding keeps none of them.
                                    ImageView decorImage1 = (ImageView) ViewLookup.findChildViewById(rootView, 2131362096);
                                    if (decorImage1 != null) {
                                        id = 2131362091;
                                        ImageView image3 = (ImageView) ViewLookup.findChildViewById(rootView, 2131362091);
                                        if (image3 != null) {
                                            id = 2131362094;
                                            ImageView image4 = (ImageView) ViewLookup.findChildViewById(rootView, 2131362094);
                                            if (image4 != null) {
                                                id = 2131362113;
                                                ImageView image5 = (ImageView) ViewLookup.findChildViewById(rootView, 2131362113);
                                                if (image5 != null) {
                                                    id = 2131362129;
                                                    ImageView image6 = (ImageView) ViewLookup.findChildViewById(rootView, 2131362129);
                                                    if (image6 != null) {
                                                        id = 2131362124;
                                                        ImageView decorImage2 = (ImageView) ViewLookup.findChildViewById(rootView, 2131362124);
                                                        if (decorImage2 != null) {
                                                            id = 2131362130;
                                                            ImageView image7 = (ImageView) ViewLookup.findChildViewById(rootView, 2131362130);
                                                            if (image7 != null) {
                                                                id = 2131362144;
                                                                LinearLayoutCompat holder2 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362144);
                                                                if (holder2 != null) {
                                                                    id = 2131362145;
                                                                    LinearLayoutCompat holder3 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362145);
                                                                    if (holder3 != null) {
                                                                        id = 2131362146;
                                                                        // The views found here as row1, and as row2 just
                                                                        // below, are the ones stored in the binding's row1
                                                                        // and row2 fields.
                                                                        LinearLayoutCompat row1 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362146);
                                                                        if (row1 != null) {
                                                                            id = 2131362162;
                                                                            LinearLayoutCompat row2 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362162);
                                                                            if (row2 != null) {
                                                                                id = 2131362163;
                                                                                LinearLayoutCompat holder4 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362163);
                                                                                if (holder4 != null) {
                                                                                    id = 2131362153;
                                                                                    LinearLayoutCompat holder5 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362153);
                                                                                    if (holder5 != null) {
                                                                                        id = 2131362154;
                                                                                        LinearLayoutCompat holder6 = (LinearLayoutCompat) ViewLookup.findChildViewById(rootView, 2131362154);
                                                                                        if (holder6 != null) {
                                                                                            id = 2131362155;
                                                                                            View line = ViewLookup.findChildViewById(rootView, 2131362155);
                                                                                            if (line != null) {
                                                                                                // line is an included layout; the GuidelineBinding
                                                                                                // built here is what the section field stores.
                                                                                                GuidelineBinding lineBinding = GuidelineBinding.bind(line);
                                                                                                id = 2131362404;
                                                                                                TextViewMedium spacerText = (TextViewMedium) ViewLookup.findChildViewById(rootView, 2131362404);
                                                                                                if (spacerText != null) {
                                                                                                    id = 2131362452;
                                                                                                    TextViewMedium spacer2Text = (TextViewMedium) ViewLookup.findChildViewById(rootView, 2131362452);
                                                                                                    if (spacer2Text != null) {
                                                                                                        id = 2131362481;
                                                                                                        TextViewExtraBold title = (TextViewExtraBold) ViewLookup.findChildViewById(rootView, 2131362481);
                                                                                                        if (title != null) {
                                                                                                            id = 2131362482;
                                                                                                            TextViewExtraBold subtitle = (TextViewExtraBold) ViewLookup.findChildViewById(rootView, 2131362482);
                                                                                                            if (subtitle != null) {
                                                                                                                id = 2131362483;
                                                                                                                TextViewMedium label = (TextViewMedium) ViewLookup.findChildViewById(rootView, 2131362483);
                                                                                                                if (label != null) {
                                                                                                                    id = 2131362470;
                                                                                                                    TextViewExtraBold caption = (TextViewExtraBold) ViewLookup.findChildViewById(rootView, 2131362470);
                                                                                                                    if (caption != null) {
                                                                                                                        id = 2131362491;
                                                                                                                        TextViewRegular description = (TextViewRegular) ViewLookup.findChildViewById(rootView, 2131362491);
                                                                                                                        if (description != null) {

                                                                                                                            // Reached only when every lookup above returned
                                                                                                                            // non-null. Arguments map by position: row1 and row2
                                                                                                                            // fill the holder2 and holder3 parameters,
                                                                                                                            // lineBinding fills line, and label, caption and
                                                                                                                            // description fill textView6 through textView8.
                                                                                                                            return new AnimatedScreenBinding(root, headerBinding, frame,
                                                                                                                                    image1, image2, animation, footerBinding, root, image3, image4,
                                                                                                                                    image5, image6, image7, row1, row2, lineBinding,
                                                                                                                                    title, subtitle, label, caption, description);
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
        // Control arrives here from whichever null check failed first, and id still holds that
        // lookup's ID. For example, if the animation view is absent, id keeps the value assigned
        // just before that lookup, because every later assignment is skipped. getResourceName
        // throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to a fixed prefix, so the exception message points at the
        // layout entry that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
