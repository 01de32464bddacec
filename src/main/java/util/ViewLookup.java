package util;

import android.view.View;

/** The same lookup as {@link ViewUtils}, under the name some bindings call. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewUtils.findChildViewById(rootView, id);
    }
}
