package androidx.datastore.preferences.protobuf;

import android.os.Bundle;

/**
 * Not a library class: two small helpers the shrinker outlined into this package, the analytics
 * parameters (a Bundle of two strings) and the end of a data class's toString.
 */
public final class f_2 {
    private f_2() {
    }

    public static Bundle b(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static String d(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
