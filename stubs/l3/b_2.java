// Stand-in for the consent SDK's ConsentForm (the consent SDK is not served; the code calls it by this short name).
// The stand-in's form is F2.a_2's, loaded when consent is required.
package l3;

import android.app.Activity;

public interface b_2 {
    void show(Activity activity, a_2 onDismissed);

    // The listener that a shown form calls when the user has dismissed it.
    interface a_2 {
        void a();
    }
}
