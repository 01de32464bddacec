package com.oblavel.bitbak2024.app.ui.home;

import F4.e_2;

/**
 * With kind 0, target is a T5.l_2 called with the value. Any other kind treats target as g4.b_2
 * and casts the value to F4.e_2.
 */
public final class SwitchConsumer implements b5.b_2 {
    public final int kind;
    public final Object target;

    public SwitchConsumer(int kind, Object target) {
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
                ((g4.b_2) target).d((e_2) obj);
                break;
        }
    }
}
