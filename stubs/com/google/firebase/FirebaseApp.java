package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Stand-in for FirebaseApp (Firebase needs Google's servers and a Google project), with the
 * members the code calls: getInstance() and get(Class). It holds one component, the Crashlytics
 * stand-in.
 */
public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return type == FirebaseCrashlytics.class ? type.cast(crashlytics) : null;
    }
}
