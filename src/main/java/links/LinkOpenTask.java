package links;

import com.oblavel.bitbak2024.app.ui.splash.SplashActivity;

/**
 * Posted by SplashRedirectTask: opens the link that came with a notification. The kind is the
 * caller's tag and does not change what runs.
 */
public final class LinkOpenTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;
    public final String url;

    public LinkOpenTask(int kind, SplashActivity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        SplashActivity.Companion.openUrl(this.activity, this.url);
    }
}
