/*
 * Finishes the activity when called with a CloseEvent, such as one posted after a server is chosen
 * or a refresh is requested. Its result is always Unit.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import events.CloseEvent;

final class ServerFinishAction extends Lambda implements Function1 {
    final ServerActivity activity;

    ServerFinishAction(ServerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        CloseEvent it = (CloseEvent) obj;
        activity.finish();
        return Unit.INSTANCE;
    }
}
