package com.oblavel.bitbak2024.app.ui.home;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * With kind 0, the value is passed to a T5.l_2. Any other kind completes a TaskCompletionSource
 * with the accepted value.
 */
public final class TaskResultConsumer implements b5.b_2 {
    public final int kind;
    public final Object target;

    public TaskResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                T5.l_2 function = (T5.l_2) target;
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("$tmp0", function);
                function.invoke(obj);
                break;
            default:
                ((TaskCompletionSource) target).setResult(obj);
                break;
        }
    }
}
