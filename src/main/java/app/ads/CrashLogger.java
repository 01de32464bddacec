/*
 * Formats an exception's message, localized message, stack trace and text into one line, and
 * reports it with the exception to Firebase Crashlytics. Any failure along the way is swallowed.
 * It also walks long text in fixed-size slices.
 */
package app.ads;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import U5.l_2;

import java.util.Arrays;

import com.google.firebase.FirebaseApp;

public final class CrashLogger {
    /**
     * Appends only the non-empty parts, each with a leading space; new Exception("boom") with an
     * empty stack trace gives " message : boom localizedMessage : boom exception text :
     * java.lang.Exception: boom".
     */
    private static String describeException(Exception e) {
        String message = e.getMessage();
        String str = "";
        if ((message == null || message.length() == 0 ? 1 : 0) == 0) {
            str = " message : " + ((Object) e.getMessage());
        }
        String localizedMessage = e.getLocalizedMessage();
        if (!(localizedMessage == null || localizedMessage.length() == 0)) {
            str = str + " localizedMessage : " + ((Object) e.getLocalizedMessage());
        }
        StackTraceElement[] stackTrace = e.getStackTrace();
        int i = 0;
        if (stackTrace != null && (!(stackTrace.length == 0))) {
            str = str + " stackTrace : " + Arrays.toString(e.getStackTrace());
        }
        if (e.toString().length() > 0) {
            i = 1;
        }
        if (i != 0) {
            str = str + " exception text : " + e;
        }
        return str;
    }

    public static void logCrash(String className, String functionName, java.lang.Exception exc, String other) {
        l_2.f("className", className);
        // Any exception here is caught and dropped, so callers never see a reporting failure: a
        // null exc, a missing default Firebase app, and the exception thrown below when no
        // Crashlytics component is found.
        try {
            String str = "Class : " + className + " / Function : " + functionName + " / Exception : " + describeException(exc) + " Other : " + other;
            FirebaseCrashlytics reporter = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (reporter != null) {
                reporter.log(str);
                reporter.recordException(exc);
            } else {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
        } catch (Exception unused) {
        }
    }

    // Walks the text in 4000-character steps, including a final step at the end index.
    public static void logInChunks(String text) {
        l_2.f("text", text);
        int length = text.length();
        // For a 9000-character text the starts are 0, 4000 and 8000, the last slice being
        // 8000..9000; an 8000-character text also gets a third, empty slice at 8000, and an empty
        // text gets one empty slice.
        for (int start = 0; start <= length; start += 4000) {
            int min = Math.min(start + 4000, text.length());
            String substring = text.substring(start, min);
            l_2.e("substring(...)", substring);
        }
    }
}
