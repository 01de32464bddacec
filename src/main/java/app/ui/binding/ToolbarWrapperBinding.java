/*
 * Inflates a LinearLayoutCompat wrapper whose single required child is bound through
 * ImagePairBinding, and exposes that nested binding as toolbar. If the child is missing, inflate
 * throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import util.ViewUtils;

public final class ToolbarWrapperBinding {
    private final LinearLayoutCompat root;
    public final ImagePairBinding toolbar;

    private ToolbarWrapperBinding(LinearLayoutCompat linearLayoutCompat, ImagePairBinding imagePairBinding) {
        this.root = linearLayoutCompat;
        this.toolbar = imagePairBinding;
    }

    public static ToolbarWrapperBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(2131558439, null, false);
        int i = 2131361844;
        // The child is fetched as a plain View, because ImagePairBinding.bind does its own typed
        // lookups on it.
        View findChildViewById = ViewUtils.findChildViewById(inflate, 2131361844);
        if (findChildViewById != null) {
            return new ToolbarWrapperBinding((LinearLayoutCompat) inflate, ImagePairBinding.bind(findChildViewById));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final LinearLayoutCompat getRoot() {
        return this.root;
    }
}
