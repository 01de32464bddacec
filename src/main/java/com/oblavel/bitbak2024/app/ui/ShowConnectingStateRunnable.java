package com.oblavel.bitbak2024.app.ui;

/**
 * Posted by ConnectingVpnAdCallback a second after the "ByVPN" ad is shown: turns the connecting
 * screen under the ad to its connecting state.
 */
public final class ShowConnectingStateRunnable implements Runnable {
    private final ConnectingActivity activity;

    public ShowConnectingStateRunnable(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The ad may have closed and the screen gone within that second.
        if (!activity.isDestroyed()) {
            ConnectingActivity.callShowConnectingState(activity);
        }
    }
}
