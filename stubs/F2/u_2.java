// Stand-in for the consent SDK's ConsentForm as the Java callers name it (not served; the code calls it by this short
// name, with show() under the name a). The stand-in's form (F2.a_2) implements it.
package F2;

import android.app.Activity;

import l3.b_2;

public interface u_2 extends b_2 {
    void a(Activity activity, b_2.a_2 onDismissed);
}
