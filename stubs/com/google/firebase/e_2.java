package com.google.firebase;

import crashlytics.CrashReporter;

/**
 * Stand-in for FirebaseApp (Firebase needs Google's servers and a Google project), under the short
 * name the code calls: k() is getInstance(), i(Class) is get(Class). It holds one component, the
 * Crashlytics stand-in.
 */
public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private final CrashReporter crashReporter = new CrashReporter();

    public static e_2 k() {
        return INSTANCE;
    }

    public <T> T i(Class<T> type) {
        return type == CrashReporter.class ? type.cast(crashReporter) : null;
    }
}
