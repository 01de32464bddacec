package com.oblavel.bitbak2024.app.ui.home;

import F4.e_2;

import g4.k0_2;

/**
 * kind selects the target type: 0 is a T5.l_2, 1 is a g4.M_2 passed to its static e, and any other
 * value is a k0_2. Kinds other than 0 need F4.e_2 values.
 */
public final class TripleConsumer implements b5.b_2 {
    public final int kind;
    public final Object target;

    public TripleConsumer(int kind, Object target) {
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
            case 1:
                g4.M_2.e((g4.M_2) target, (e_2) obj);
                break;
            default:
                ((k0_2) target).c((e_2) obj);
                break;
        }
    }
}
