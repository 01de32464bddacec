// Stand-in for the consent SDK's UserMessagingPlatform (not served; the code reaches it by this short name as
// a(context).b() for the ConsentInformation and a(context).c().b(onLoaded, onFailed) to load the form). A form loads
// only when consent is required (else the load fails through its failure listener with a FormError); shown, it
// stands for the user giving consent: the status becomes obtained and the form is dismissed. Answers come on the
// main looper.
package F2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import l3.b_2;
import l3.g;
import l3.h_2;
import l3.i_2;

public final class a_2 {
    private static a_2 instance;

    private final A0_2 consentInformation = new A0_2();

    private a_2() {
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public A0_2 b() {
        return consentInformation;
    }

    public FormLoader c() {
        return new FormLoader();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public final class FormLoader {
        public void b(i_2 onLoaded, h_2 onFailed) {
            post(() -> {
                if (consentInformation.c()) {
                    onLoaded.b(new Form());
                } else {
                    onFailed.a(new g(3, "No available form can be built."));
                }
            });
        }
    }

    final class Form implements u_2 {
        @Override
        public void show(Activity activity, b_2.a_2 onDismissed) {
            a(activity, onDismissed);
        }

        @Override
        public void a(Activity activity, b_2.a_2 onDismissed) {
            post(() -> {
                consentInformation.consentStatus = 3;
                onDismissed.a();
            });
        }
    }
}
