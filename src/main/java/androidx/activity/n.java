package androidx.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Not a library class: the app's message channel to the running VPN service, which the shrinker
 * moved into this package. {@code what}: 1 asks for the state, 4 stops, 5 restarts, 6 measures
 * the delay, 1003 (reward) gives the running connection the increased time limit; 9991 (smart
 * splash start) carries nothing the service keeps.
 */
public final class n {
    private n() {
    }

    public static void x(Context context, int what) {
        context.sendBroadcast(new Intent("com.chekvpn.vpn2024.action.service")
                .setPackage(context.getPackageName()).putExtra("key", what));
    }
}
