package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for FirebaseCrashlytics (it reports to Google's servers): it records locally, in the
 * log, what it is given.
 */
public final class FirebaseCrashlytics {
    public void log(String message) {
        Log.w("FirebaseCrashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", throwable);
    }
}
