package androidx.activity;

import com.oblavel.bitbak2024.app.ui.ConnectingActivity;

/**
 * Not a library class: one of the app's lambdas, which the shrinker merged into this package's
 * lambda class. Kind 4, the one the app posts (ConnectingVpnAdCallback, a second after the
 * "ByVPN" ad is shown), turns the connecting screen under the ad to its connecting state.
 */
public final class g implements Runnable {
    private final int kind;
    private final Object target;

    public g(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The ad may have closed and the screen gone within that second.
        if (kind == 4 && !((ConnectingActivity) target).isDestroyed()) {
            ConnectingActivity.callShowConnectingState((ConnectingActivity) target);
        }
    }
}
