/*
 * RxJava Consumer whose accept casts the target to Function1 on each value when kind is 0 and
 * drops the function's return value; the switch has no default branch, so accept simply returns
 * for any other kind.
 */
package com.oblavel.bitbak2024.app.ui.home;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * With kind 0, the value is passed to a function. Any other kind does nothing.
 */
public final class TaskResultConsumer implements Consumer {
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
                // With kind 0, a target that is not a Function1 fails here with ClassCastException
                // on the first emitted value.
                Function1 function = (Function1) target;
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("$tmp0", function);
                function.invoke(obj);
                break;
        }
    }
}
