/*
 * Binds an existing view tree by checking eight descendants in order: two image views, two
 * LinearLayoutCompat containers, and then alternating bold and regular text views. Only the two
 * bold text views and the root are kept; the rest serve as presence checks. The first null lookup
 * ends the chain and produces a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;
import util.ViewUtils;

public final class TitleRowBinding {
   @NonNull
   private final LinearLayoutCompat rootView;

   @NonNull
   public final TextViewBold titleText;

   @NonNull
   public final TextViewBold subtitleText;

   private TitleRowBinding(
           @NonNull LinearLayoutCompat rootView,
           @NonNull TextViewBold titleText,
           @NonNull TextViewBold subtitleText
   ) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   /**
    * The caller supplies the inflated root, which must be a LinearLayoutCompat for the final cast
    * to succeed.
    */
   @NonNull
   public static TitleRowBinding bind(@NonNull View view) {
      int id = 2131362125;
      if ((ImageView) ViewUtils.findChildViewById(view, id) != null) {
         id = 2131362128;
         if ((ImageView) ViewUtils.findChildViewById(view, id) != null) {
            id = 2131362152;
            if ((LinearLayoutCompat) ViewUtils.findChildViewById(view, id) != null) {
               id = 2131362161;
               if ((LinearLayoutCompat) ViewUtils.findChildViewById(view, id) != null) {
                  id = 2131362488;
                  TextViewBold titleText = (TextViewBold) ViewUtils.findChildViewById(view, id);
                  if (titleText != null) {
                     id = 2131362489;
                     // This regular text view sits between the two kept bold views in the check
                     // order; it must exist but is discarded.
                     if ((TextViewRegular) ViewUtils.findChildViewById(view, id) != null) {
                        id = 2131362493;
                        TextViewBold subtitleText = (TextViewBold) ViewUtils.findChildViewById(view, id);
                        if (subtitleText != null) {
                           id = 2131362494;
                           if ((TextViewRegular) ViewUtils.findChildViewById(view, id) != null) {
                              return new TitleRowBinding((LinearLayoutCompat) view, titleText, subtitleText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if titleText is found but the regular text view after it is missing, id is
      // 2131362489 here.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public final LinearLayoutCompat getRoot() {
      return rootView;
   }
}
