/*
 * Implements the Mobile Ads SDK's initialization callback by broadcasting a local intent with
 * action "perform_action" and the extra action = "admob-init".
 */
package di;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Tells the splash screen, through its local "perform_action" receiver, that the ads SDK is ready.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    private final Context context;

    public AdsInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The status is not inspected, so the broadcast goes out whatever the adapters reported.
        Intent intent = new Intent("perform_action").putExtra("action", "admob-init");
        // LocalBroadcastManager delivers only within this process, to receivers registered with
        // it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
