/*
 * Binds two images inside a view that is already inflated, which the bindings in this package pass
 * in as an included header. bind looks up both images in order and throws an exception naming the
 * first one that is missing, so the caller gets either a complete binding or that exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import util.ViewLookup;

public final class ImagePairBinding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    private ImagePairBinding(@NonNull ImageView firstImage, @NonNull ImageView secondImage) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View view) {
        int id;
        // Follows the lookup in progress, so the message after the checks names whichever image
        // was missing.
        id = 2131361922;
        ImageView firstImage = (ImageView) ViewLookup.findChildViewById(view, 2131361922);
        if (firstImage != null) {
            id = 2131361923;
            ImageView secondImage = (ImageView) ViewLookup.findChildViewById(view, 2131361923);
            if (secondImage != null) {
                // the root view has to be a LinearLayoutCompat
                LinearLayoutCompat rootView = (LinearLayoutCompat) view;
                return new ImagePairBinding(firstImage, secondImage);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
