// Stand-in for Google Mobile Ads' MediaView (the ads SDK's API is not served): a plain FrameLayout that holds the
// native ad's media content (the stand-in's media has no picture or video to show).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }
}
