/*
 * Handles a tap on a server row. It redraws that row at once, then 200 ms later publishes the
 * row's server as selected on the main thread.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import U5.l_2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class ServerClickListener implements View.OnClickListener {
        public final ServerAdapter adapter;
        /**
         * Fixed when the row is bound. A rebound row gets a new listener with its new position.
         */
        public final int position;

        @Override
        public final void onClick(View view) {
            ServerAdapter serverAdapter = this.adapter;
            l_2.f("this$0", serverAdapter);
            int position = this.position;
            serverAdapter.notifyItemChanged(position);
            // Publish the selection after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> ServerAdapter.notifyServerSelected(serverAdapter, position), 200L);
        }

        public ServerClickListener(ServerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

}
