// Stand-in for the consent SDK's ConsentInformation (not served; the code calls it by this short name). The info
// update succeeds (its success listener runs on the main looper) and finds consent not required, with no form
// available. Status: 0 unknown, 1 not required, 2 required, 3 obtained. Only a test's own call (answer) changes what
// the update finds and how long it takes; a form is available when consent is required.
package F2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import l3.c_2;
import l3.e;
import l3.f_2;

public class A0_2 {
    private static int found = 1;
    private static long delayMs = 0;

    volatile int consentStatus = 0;

    public static void answer(int status, long delay) {
        found = status;
        delayMs = delay;
    }

    // canRequestAds
    public boolean a() {
        return consentStatus == 1 || consentStatus == 3;
    }

    // getConsentStatus
    public int b() {
        return consentStatus;
    }

    // isConsentFormAvailable
    public boolean c() {
        return consentStatus == 2;
    }

    // requestConsentInfoUpdate
    public void d(Activity activity, f_2 parameters, e onSuccess, c_2 onFailure) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            consentStatus = found;
            onSuccess.a();
        }, delayMs);
    }
}
