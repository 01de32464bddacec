package app.ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblavel.bitbak2024.app.App;

/** The ad events that the app logs to Firebase Analytics, each with a label and a detail. */
public final class AdEvents {
    private AdEvents() {
    }

    public static void log(String event, Bundle params) {
        FirebaseAnalytics.getInstance(App.Companion.getAppContext()).logEvent(event, params);
    }

    public static Bundle params(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
