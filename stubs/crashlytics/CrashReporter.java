package crashlytics;

import android.util.Log;

/**
 * Stand-in for FirebaseCrashlytics (it reports to Google's servers), under the name the code
 * calls: it records locally, in the log, what it is given.
 */
public final class CrashReporter {
    public void log(String message) {
        Log.w("CrashReporter", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("CrashReporter", throwable);
    }
}
