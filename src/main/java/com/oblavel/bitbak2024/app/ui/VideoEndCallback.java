/*
 * Video lifecycle listener whose onVideoEnd only calls the base implementation and adds no
 * behaviour.
 */
package com.oblavel.bitbak2024.app.ui;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }

    VideoEndCallback() {
    }
}
