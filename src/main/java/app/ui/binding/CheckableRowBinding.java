/*
 * Inflates a list-row layout against a RecyclerView parent and exposes its checkbox, icon and two
 * text views as final fields. inflate looks up the four children in a fixed order and stops at the
 * first null, reporting that view's resource name in a NullPointerException. Otherwise it casts
 * the root to LinearLayout and calls the private constructor. getRoot returns that root for the
 * caller to use as the row's item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import util.ViewUtils;

public final class CheckableRowBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final AppCompatCheckBox checkBox;

   @NonNull
   public final AppCompatImageView iconView;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final AppCompatTextView subtitleText;

   private CheckableRowBinding(
           @NonNull LinearLayout rootView,
           @NonNull AppCompatCheckBox checkBox,
           @NonNull AppCompatImageView iconView,
           @NonNull AppCompatTextView titleText,
           @NonNull AppCompatTextView subtitleText
   ) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.iconView = iconView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @NonNull
   public static CheckableRowBinding inflate(
           @NonNull LayoutInflater inflater,
           @Nullable RecyclerView parent
   ) {
      // Passing the parent with attachToRoot false lets the root's layout parameters come from the
      // parent while leaving attachment to the caller. A null parent is also permitted by the
      // annotation.
      View view = inflater.inflate(2131558484, parent, false);
      int id = 2131361964;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewUtils.findChildViewById(view, id);
      if (checkBox != null) {
         id = 2131362099;
         AppCompatImageView iconView = (AppCompatImageView) ViewUtils.findChildViewById(view, id);
         if (iconView != null) {
            id = 2131362243;
            AppCompatTextView titleText = (AppCompatTextView) ViewUtils.findChildViewById(view, id);
            if (titleText != null) {
               id = 2131362276;
               AppCompatTextView subtitleText = (AppCompatTextView) ViewUtils.findChildViewById(view, id);
               if (subtitleText != null) {
                  // The layout's root must be a LinearLayout, otherwise this cast throws
                  // ClassCastException.
                  return new CheckableRowBinding((LinearLayout) view, checkBox, iconView, titleText, subtitleText);
               }
            }
         }
      }

      // id is reassigned before each lookup, so it equals the ID of the view that came back null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public final LinearLayout getRoot() {
      return rootView;
   }
}
