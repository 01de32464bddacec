package com.oblavel.bitbak2024.app.ui.home;

import F4.e_2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One target serves several callback interfaces, and each method casts it to the type its
 * interface expects. Only the method matching the target's actual type may be called.
 */
public final class MultiCallback implements m2.a_2.a_3, b5.d_2, b5.c_2, w3.f_2, ActivityResultCallback {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    // ActivityResultCallback
    @Override
    public final void onActivityResult(Object obj) {
        MainActivity.handleActivityResult((MainActivity) this.target, (ActivityResult) obj);
    }

    // w3.f_2
    @Override
    public final Object b(w3.c_2 container) {
        // Returns the held target unchanged, and the container argument is not used.
        return this.target;
    }

    // m2.a_2.a_3
    @Override
    public final Object execute() {
        return ((l2.d_2) this.target).a();
    }

    // b5.d_2
    @Override
    public final Object apply(Object obj) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // Fail the task; a throwable that is not an Exception is wrapped in a RuntimeException.
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof Exception) {
            taskCompletionSource.setException((Exception) throwable);
        } else {
            taskCompletionSource.setException(new RuntimeException(throwable));
        }
        return i5.d_2.a;
    }

    // b5.c_2
    @Override
    public final boolean test(Object obj) {
        return g4.g.c((g4.g) this.target, (e_2) obj);
    }
}
