package com.oblavel.bitbak2024.app.ui.servers;

import T5.l_2;

import b5.b_2;

import g4.M_2;

// Shared consumer; kind selects which target receives the value.
public final class ServerConsumer implements b_2 {
    public final int kind;
    public final Object delegate;

    public ServerConsumer(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 passes the value to a function target. Any other kind casts the target to M_2 and
        // the value to F4.e_2, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
            {
                l_2 tmp0 = (l_2) delegate;
                int defaultIndex = ServerActivity.DEFAULT_INDEX;
                U5.l_2.f("$tmp0", tmp0);
                tmp0.invoke(obj);
                // The return stops case 0 from falling through into default.
                return;
            }
            default:
                M_2.d((M_2) this.delegate, (F4.e_2) obj);
        }
    }
}
