/*
 * Pairs a row's root layout with a data object of any type; getRoot returns the layout passed to
 * the constructor.
 */
package app.ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class BoundItem {
    private final LinearLayoutCompat root;
    public final Object data;

    public BoundItem(LinearLayoutCompat root, Object data, int position) {
        this.root = root;
        this.data = data;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
