/*
 * Handles a refresh tap by publishing a RefreshEvent and then a CloseEvent, so the refresh request
 * goes out before the close request.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import android.view.View;

import events.CloseEvent;
import events.RefreshEvent;
import events.RxBus;

public final class ServerRefreshClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            int defaultIndex = ServerActivity.DEFAULT_INDEX;
            int counter = RxBus.counter;
            RxBus.publish(new RefreshEvent());
            RxBus.publish(new CloseEvent());
        }
    }
