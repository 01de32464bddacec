package com.oblavel.bitbak2024.app.ui.home;

/**
 * Both kinds build the same C0.x_2 from result.b() and options, and the third argument is never
 * used.
 */
public final class IndexedResultFactory implements C0.k_2.a_2 {
    public final int kind;

    @Override
    public final C0.k_2 a(E0.m_2 result, K0.k_2 options, B0.h_2 ignored) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                int initMarker = MainActivity.classInitMarker;
                U5.l_2.f("result", result);
                U5.l_2.f("options", options);
                U5.l_2.f("<anonymous parameter 2>", ignored);
                return new C0.x_2(result.b(), options);
            default:
                U5.l_2.f("result", result);
                U5.l_2.f("options", options);
                U5.l_2.f("<anonymous parameter 2>", ignored);
                return new C0.x_2(result.b(), options);
        }
    }

    public IndexedResultFactory(int kind) {
        this.kind = kind;
    }
}
