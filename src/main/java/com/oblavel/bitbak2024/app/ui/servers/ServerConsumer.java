package com.oblavel.bitbak2024.app.ui.servers;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared consumer; kind selects which target receives the value.
public final class ServerConsumer implements Consumer {
    public final int kind;
    public final Object delegate;

    public ServerConsumer(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 passes the value to a function target. Any other kind does nothing.
        switch (this.kind) {
            case 0:
            {
                Function1 tmp0 = (Function1) delegate;
                int defaultIndex = ServerActivity.DEFAULT_INDEX;
                U5.l_2.f("$tmp0", tmp0);
                tmp0.invoke(obj);
                return;
            }
        }
    }
}
