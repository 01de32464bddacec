// Stand-in for Google Mobile Ads' MediaContent (the ads SDK's API is not served): a native ad's media, with or
// without video, and its VideoController.
package com.google.android.gms.ads;

public class MediaContent {
    private final boolean hasVideoContent;
    private final VideoController videoController = new VideoController();

    public MediaContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public boolean hasVideoContent() {
        return hasVideoContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
