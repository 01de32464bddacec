/*
 * Inflates a fixed layout with no parent and wraps its views in an immutable holder, so callers
 * reach two buttons and the root layout through fields instead of repeated lookups. The private
 * constructor leaves the static inflate method as the only way to get an instance. inflate checks
 * the required children one after another and throws if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import util.ViewUtils;

public final class ButtonPairBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ButtonRegular firstButton;

   @NonNull
   public final ButtonRegular secondButton;

   @NonNull
   public final ConstraintLayout contentLayout;

   private ButtonPairBinding(
           @NonNull ConstraintLayout rootView,
           @NonNull ButtonRegular firstButton,
           @NonNull ButtonRegular secondButton,
           @NonNull ConstraintLayout contentLayout
   ) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.contentLayout = contentLayout;
   }

   @NonNull
   public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the returned root is detached, and the caller
      // must add it to a hierarchy.
      View view = inflater.inflate(2131558476, null, false);
      int id = 2131361926;
      ButtonRegular firstButton = (ButtonRegular) ViewUtils.findChildViewById(view, id);
      if (firstButton != null) {
         id = 2131361928;
         ButtonRegular secondButton = (ButtonRegular) ViewUtils.findChildViewById(view, id);
         if (secondButton != null) {
            // The root serves as both rootView and contentLayout, so those two fields hold the
            // same object.
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            id = 2131362474;
            // This bold text view gates success but is only checked for presence and is not
            // stored.
            TextViewBold tvSecondTextBold = (TextViewBold) ViewUtils.findChildViewById(view, id);
            if (tvSecondTextBold != null) {
               return new ButtonPairBinding(contentLayout, firstButton, secondButton, contentLayout);
            }
         }
      }

      // id still holds the last ID tried, so the message names the first missing view. For
      // example, if the second button is absent, id is 2131361928 here.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public final ConstraintLayout getRoot() {
      return rootView;
   }
}
