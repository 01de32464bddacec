/*
 * Inflates a native ad layout whose root is a NativeAdView and exposes its parts: headline, icon,
 * body, call-to-action button, advertiser, media view, price, rating and store. inflate looks up
 * nine children in a fixed order, each nested inside the previous check. The first one that
 * returns null ends the chain with an exception naming it. Only when all nine are present does the
 * private constructor store them alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import util.ViewUtils;

public final class NativeAdBinding {
    public final TextView body;
    public final TextView headline;
    public final ImageView icon;
    public final MediaView media;
    private final NativeAdView root;
    public final TextView advertiser;
    public final Button callToAction;
    public final TextView price;
    public final RatingBar rating;
    public final TextView store;

    /**
     * The text views are mapped by position: textView is the headline, textView2 the body,
     * textView3 the advertiser, textView4 the price and textView5 the store.
     */
    private NativeAdBinding(NativeAdView nativeAdView, TextView textView, ImageView imageView, TextView textView2, Button button, TextView textView3, MediaView mediaView, TextView textView4, RatingBar ratingBar, TextView textView5) {
        this.root = nativeAdView;
        this.headline = textView;
        this.icon = imageView;
        this.body = textView2;
        this.callToAction = button;
        this.advertiser = textView3;
        this.media = mediaView;
        this.price = textView4;
        this.rating = ratingBar;
        this.store = textView5;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558442, null, false);
        // Each lookup first stores its ID in i, then checks the result. This lets a single throw
        // at the end report any of the nine failures.
        int i = 2131361865;
        TextView textView = (TextView) ViewUtils.findChildViewById(inflate, 2131361865);
        if (textView != null) {
            i = 2131361866;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, 2131361866);
            if (imageView != null) {
                i = 2131361867;
                TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, 2131361867);
                if (textView2 != null) {
                    i = 2131361868;
                    Button button = (Button) ViewUtils.findChildViewById(inflate, 2131361868);
                    if (button != null) {
                        i = 2131361870;
                        TextView textView3 = (TextView) ViewUtils.findChildViewById(inflate, 2131361870);
                        if (textView3 != null) {
                            i = 2131361871;
                            // The MediaView comes from the Google Mobile Ads library. Its cast
                            // requires the layout to declare that view type under this ID.
                            MediaView mediaView = (MediaView) ViewUtils.findChildViewById(inflate, 2131361871);
                            if (mediaView != null) {
                                i = 2131361872;
                                TextView textView4 = (TextView) ViewUtils.findChildViewById(inflate, 2131361872);
                                if (textView4 != null) {
                                    i = 2131361873;
                                    RatingBar ratingBar = (RatingBar) ViewUtils.findChildViewById(inflate, 2131361873);
                                    if (ratingBar != null) {
                                        i = 2131361874;
                                        TextView textView5 = (TextView) ViewUtils.findChildViewById(inflate, 2131361874);
                                        if (textView5 != null) {
                                            // The root is cast to NativeAdView, so the layout's
                                            // top-level element must be that view for inflation to
                                            // succeed.
                                            return new NativeAdBinding((NativeAdView) inflate, textView, imageView, textView2, button, textView3, mediaView, textView4, ratingBar, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first four children are found but the advertiser text is missing, i
        // holds the advertiser's ID and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final NativeAdView getRoot() {
        return this.root;
    }
}
