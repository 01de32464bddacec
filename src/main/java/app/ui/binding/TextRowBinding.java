/*
 * Inflates a list-row layout against a RecyclerView parent and keeps its root plus two text views,
 * one of regular weight and one of medium weight. An image view is also required and checked
 * first, but it is not stored. The first missing child stops the chain, and its resource name is
 * reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;
import util.ViewUtils;

public final class TextRowBinding {
   @NonNull
   private final LinearLayoutCompat rootView;

   @NonNull
   public final TextViewRegular bodyText;

   @NonNull
   public final TextViewMedium valueText;

   private TextRowBinding(
           @NonNull LinearLayoutCompat rootView,
           @NonNull TextViewRegular bodyText,
           @NonNull TextViewMedium valueText
   ) {
      this.rootView = rootView;
      this.bodyText = bodyText;
      this.valueText = valueText;
   }

   @NonNull
   public static TextRowBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable RecyclerView parent
   ) {
      // attachToRoot is false, so the parent only supplies layout parameters, and the row stays
      // unattached until the caller adds it.
      View view = inflater.inflate(2131558574, parent, false);
      int id = 2131362127;
      if ((ImageView) ViewUtils.findChildViewById(view, id) != null) {
         id = 2131362468;
         TextViewRegular bodyText = (TextViewRegular) ViewUtils.findChildViewById(view, id);
         if (bodyText != null) {
            id = 2131362471;
            TextViewMedium valueText = (TextViewMedium) ViewUtils.findChildViewById(view, id);
            if (valueText != null) {
               // The root is cast to LinearLayoutCompat, which throws ClassCastException if the
               // layout's root is another type.
               return new TextRowBinding((LinearLayoutCompat) view, bodyText, valueText);
            }
         }
      }

      // When the image view is missing, id is still 2131362127 here, so the message names it even
      // though it is never stored.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public final LinearLayoutCompat getRoot() {
      return rootView;
   }
}
