/*
 * Binds an already inflated view tree by confirming that sixteen specific descendants exist and
 * keeping references to four ConstraintLayout children. Unlike the inflate-based holders, bind
 * takes the root from the caller and inflates nothing, and the class stores no root and offers no
 * getRoot. The four guidelines, four image views and four bold text views are checked only for
 * presence, but a missing one still aborts binding. Lookups run in a fixed sequence, and the first
 * null result ends the chain with a NullPointerException naming that view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import util.ViewUtils;

/**
 * Instances hold only the four layouts, so callers that need the root must keep their own
 * reference to the view they passed in.
 */
public final class GuidelineBinding {
   @NonNull
   public final ConstraintLayout firstLayout;

   @NonNull
   public final ConstraintLayout secondLayout;

   @NonNull
   public final ConstraintLayout thirdLayout;

   @NonNull
   public final ConstraintLayout fourthLayout;

   private GuidelineBinding(
           @NonNull ConstraintLayout firstLayout,
           @NonNull ConstraintLayout secondLayout,
           @NonNull ConstraintLayout thirdLayout,
           @NonNull ConstraintLayout fourthLayout
   ) {
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
      this.fourthLayout = fourthLayout;
   }

   /**
    * The view passed in must be the root of the expected layout and a ConstraintLayout. A child of
    * the wrong type fails with ClassCastException at its cast, not with the missing-view message.
    */
   @NonNull
   public static GuidelineBinding bind(@NonNull View view) {
      // Each step overwrites id before its lookup, so when the chain breaks, id names the view
      // that was being checked.
      int id = 2131362070;
      if ((Guideline) ViewUtils.findChildViewById(view, id) != null) {
         id = 2131362071;
         if ((Guideline) ViewUtils.findChildViewById(view, id) != null) {
            id = 2131362072;
            if ((Guideline) ViewUtils.findChildViewById(view, id) != null) {
               id = 2131362073;
               if ((Guideline) ViewUtils.findChildViewById(view, id) != null) {
                  id = 2131362090;
                  if ((ImageView) ViewUtils.findChildViewById(view, id) != null) {
                     id = 2131362092;
                     if ((ImageView) ViewUtils.findChildViewById(view, id) != null) {
                        id = 2131362093;
                        if ((ImageView) ViewUtils.findChildViewById(view, id) != null) {
                           id = 2131362095;
                           if ((ImageView) ViewUtils.findChildViewById(view, id) != null) {
                              id = 2131362150;
                              // From here on, the found views are kept in order as firstLayout
                              // through fourthLayout and passed to the constructor.
                              ConstraintLayout firstLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
                              if (firstLayout != null) {
                                 id = 2131362156;
                                 ConstraintLayout secondLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
                                 if (secondLayout != null) {
                                    id = 2131362158;
                                    ConstraintLayout thirdLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
                                    if (thirdLayout != null) {
                                       id = 2131362160;
                                       ConstraintLayout fourthLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, id);
                                       if (fourthLayout != null) {
                                          id = 2131362437;
                                          if ((TextViewBold) ViewUtils.findChildViewById(view, id) != null) {
                                             id = 2131362438;
                                             if ((TextViewBold) ViewUtils.findChildViewById(view, id) != null) {
                                                id = 2131362439;
                                                if ((TextViewBold) ViewUtils.findChildViewById(view, id) != null) {
                                                   id = 2131362440;
                                                   if ((TextViewBold) ViewUtils.findChildViewById(view, id) != null) {
                                                      // The root must be a ConstraintLayout even though it is not kept
                                                      ConstraintLayout rootView = (ConstraintLayout) view;
                                                      return new GuidelineBinding(firstLayout, secondLayout, thirdLayout, fourthLayout);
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

      // For example, if the first three guidelines exist but the fourth lookup returns null, id is
      // 2131362073 here, and its resource name goes into the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
