package androidx.core.content;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.oblavel.bitbak2024.app.App;

/**
 * Not a library class: the app's analytics call (FirebaseAnalytics.logEvent with the application
 * context), which the shrinker outlined into this package.
 */
public final class b_2 {
    private b_2() {
    }

    public static void j(String event, Bundle params) {
        FirebaseAnalytics.getInstance(App.Companion.getAppContext()).logEvent(event, params);
    }
}
