// Stand-in for the consent SDK's UserMessagingPlatform (not served; the code reaches it by this short name as
// a(context).b() for the ConsentInformation and a(context).c().b(onLoaded, onFailed) to load the form). There is no
// form: a load fails through its failure listener with a FormError, on the main looper.
package F2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    public static final class FormLoader {
        public void b(i_2 onLoaded, h_2 onFailed) {
            new Handler(Looper.getMainLooper()).post(() -> onFailed.a(new g(3, "No available form can be built.")));
        }
    }
}
