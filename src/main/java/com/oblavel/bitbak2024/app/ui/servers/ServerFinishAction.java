package com.oblavel.bitbak2024.app.ui.servers;

import T5.l_2;

import U5.m_2;

import events.CloseEvent;

/**
 * Finishes the activity on any CloseEvent without reading the event. Values of any other type fail
 * the cast.
 */
final class ServerFinishAction extends m_2 implements l_2 {
    final ServerActivity activity;

    ServerFinishAction(ServerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        CloseEvent it = (CloseEvent) obj;
        activity.finish();
        return H5.m_2.a;
    }
}
