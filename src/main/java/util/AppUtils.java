package util;

import android.content.Context;
import android.view.View;

/** The view lookup and the hidden-strings helper under the names the server list calls. */
public final class AppUtils {
    private AppUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) ViewUtils.findChildViewById(rootView, id);
    }

    public static String decrypt(Context context, String text) {
        return crypto.CryptoUtils.decrypt(context, text);
    }
}
