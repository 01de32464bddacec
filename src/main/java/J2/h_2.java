package J2;

import android.view.View;

import util.ViewUtils;

/** The same lookup as {@link ViewUtils}, under the short name some bindings call. */
public final class h_2 {
    private h_2() {
    }

    public static View n(View rootView, int id) {
        return ViewUtils.findChildViewById(rootView, id);
    }
}
