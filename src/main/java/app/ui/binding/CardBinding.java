/*
 * Holds typed references to the views of a card-style layout and has two constructors for two root
 * types. Fields are declared as broad types (View, ViewGroup) so that either constructor can fill
 * them. inflate builds the LinearLayoutCompat form from five required children, stopping with an
 * exception at the first one that is missing. getRoot and getCardRoot cast the shared root to the
 * type its constructor received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;
import com.google.android.material.card.MaterialCardView;

import util.ViewUtils;

public final class CardBinding {
    public final View card;
    public final View container;
    public final View content;
    public final ImageView icon;
    public final ImageView image;
    private final ViewGroup root;
    public final AppCompatTextView title;

    /**
     * This constructor is for a MaterialCardView root. Here content is a ConstraintLayout, card is
     * a second MaterialCardView and title is a medium-weight text view.
     */
    public CardBinding(MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, View view, ConstraintLayout constraintLayout, MaterialCardView materialCardView2, TextViewMedium textViewMedium) {
        this.root = materialCardView;
        this.image = imageView;
        this.icon = imageView2;
        this.container = view;
        this.content = constraintLayout;
        this.card = materialCardView2;
        this.title = textViewMedium;
    }

    public static CardBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558473, null, false);
        int i = 2131361896;
        ImageView imageView = (ImageView) ViewUtils.findChildViewById(inflate, 2131361896);
        if (imageView != null) {
            i = 2131361897;
            ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(inflate, 2131361897);
            if (imageView2 != null) {
                // The inflated root is cast to LinearLayoutCompat, so inflate produces the
                // instance created by the second constructor, with root and container referring to
                // the same view.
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
                            // The three text views fill content, title and card, in that order,
                            // through the LinearLayoutCompat constructor.
                            return new CardBinding(linearLayoutCompat, imageView, imageView2, linearLayoutCompat, textViewBold, textViewRegular, textViewBold2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The cast works only for an instance built with the LinearLayoutCompat constructor, such as
     * one returned by inflate; for a MaterialCardView root it throws ClassCastException.
     */
    public final LinearLayoutCompat getRoot() {
        return (LinearLayoutCompat) this.root;
    }

    /**
     * The cast works only for an instance built with the MaterialCardView constructor; an instance
     * from inflate has a LinearLayoutCompat root and would throw ClassCastException here.
     */
    public final MaterialCardView getCardRoot() {
        return (MaterialCardView) this.root;
    }

    /**
     * This is the constructor inflate uses. The bold text goes into content, the regular text into
     * title and the second bold text into card, so those fields do not hold the types their names
     * suggest.
     */
    public CardBinding(LinearLayoutCompat linearLayoutCompat, ImageView imageView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat2, TextViewBold textViewBold, TextViewRegular textViewRegular, TextViewBold textViewBold2) {
        this.root = linearLayoutCompat;
        this.image = imageView;
        this.icon = imageView2;
        this.container = linearLayoutCompat2;
        this.content = textViewBold;
        this.title = textViewRegular;
        this.card = textViewBold2;
    }
}
