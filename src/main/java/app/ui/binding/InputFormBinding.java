/*
 * Inflates a form layout with no parent and gathers its two buttons, its text input, the root and
 * four nested ConstraintLayouts into one holder. inflate walks eight child lookups in a fixed
 * order; a null from any of them skips the rest and ends in a NullPointerException naming the
 * absent view. Two text views, one bold and one regular, are required by that chain but not kept.
 * The root is stored twice, as the private rootView returned by getRoot and as the public
 * contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;
import util.ViewUtils;

public final class InputFormBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatButton firstButton;

   @NonNull
   public final AppCompatButton secondButton;

   @NonNull
   public final EditText inputField;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ConstraintLayout firstLayout;

   @NonNull
   public final ConstraintLayout secondLayout;

   @NonNull
   public final ConstraintLayout thirdLayout;

   @NonNull
   public final ConstraintLayout fourthLayout;

   /**
    * Argument order must match the call in inflate, where the root is passed first and again
    * fifth, as rootView and contentLayout.
    */
   private InputFormBinding(
           @NonNull ConstraintLayout rootView,
           @NonNull AppCompatButton firstButton,
           @NonNull AppCompatButton secondButton,
           @NonNull EditText inputField,
           @NonNull ConstraintLayout contentLayout,
           @NonNull ConstraintLayout firstLayout,
           @NonNull ConstraintLayout secondLayout,
           @NonNull ConstraintLayout thirdLayout,
           @NonNull ConstraintLayout fourthLayout
   ) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.inputField = inputField;
      this.contentLayout = contentLayout;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
      this.fourthLayout = fourthLayout;
   }

   @NonNull
   public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root comes back detached, and layout
      // parameters on the root element are not applied without a parent.
      View view = inflater.inflate(2131558474, null, false);
      int id = 2131361925;
      AppCompatButton firstButton = (AppCompatButton) ViewUtils.findChildViewById(view, id);
      if (firstButton != null) {
         id = 2131361929;
         AppCompatButton secondButton = (AppCompatButton) ViewUtils.findChildViewById(view, id);
         if (secondButton != null) {
            id = 2131362042;
            EditText inputField = (EditText) ViewUtils.findChildViewById(view, id);
            if (inputField != null) {
               // This cast runs before the remaining lookups, so a root that is not a
               // ConstraintLayout fails with ClassCastException even if later children are
               // missing.
               ConstraintLayout contentLayout = (ConstraintLayout) view;
               id = 2131362398;
               ConstraintLayout firstLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
               if (firstLayout != null) {
                  id = 2131362399;
                  ConstraintLayout secondLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
                  if (secondLayout != null) {
                     id = 2131362400;
                     ConstraintLayout thirdLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
                     if (thirdLayout != null) {
                        id = 2131362401;
                        ConstraintLayout fourthLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
                        if (fourthLayout != null) {
                           // The two text views checked next gate the result but are dropped after
                           // the check.
                           id = 2131362475;
                           TextViewBold tvFirstTextBold = (TextViewBold) ViewUtils.findChildViewById(view, id);
                           if (tvFirstTextBold != null) {
                              id = 2131362476;
                              TextViewRegular tvFirstTextRegular = (TextViewRegular) ViewUtils.findChildViewById(view, id);
                              if (tvFirstTextRegular != null) {
                                 return new InputFormBinding(contentLayout, firstButton, secondButton, inputField, contentLayout, firstLayout, secondLayout, thirdLayout, fourthLayout);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if every lookup through thirdLayout succeeds but fourthLayout is null, id is
      // 2131362401, and the message carries that ID's resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public final ConstraintLayout getRoot() {
      return rootView;
   }
}
