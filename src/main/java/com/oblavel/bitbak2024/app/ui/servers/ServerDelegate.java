package com.oblavel.bitbak2024.app.ui.servers;

import T5.l_2;

import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.W_2;

import g4.Q_2;
import g4.c0_2;
import g4.f0_2;

import i4.u_2;

import l4.b_2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import rx.functions.Action1;

// Shared callback for several listener types; dispatchId selects the target in c().
public final class ServerDelegate implements com.google.android.material.tabs.g.b_2, Action1, l4.a_2.a_3, Continuation, b5.c_2, X4.g,
        Q_2.b_2, EventListener.Factory {
    /**
     * Only c() reads dispatchId: 2 goes to y3.a_2.a and any other value to D3.h_2.a.
     */
    public final int dispatchId;
    /**
     * Each method casts target to the type it needs, so a delegate works only through the
     * interface that matches what it was built with.
     */
    public final Object target;

    public ServerDelegate(int dispatchId, Object target) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void a(X4.f_2 call) {
        u_2.a((u_2) this.target);
    }

    @Override
    public final Object apply(Object obj) {
        return f0_2.f((f0_2) this.target, (c0_2) obj);
    }

    @Override
    public final void c(b_2 value) {
        int dispatchId = this.dispatchId;
        Object target = this.target;
        switch (dispatchId) {
            case 2 -> y3.a_2.a((y3.a_2) target, value);
            default -> D3.h_2.a((D3.c_2) target, value);
        }
    }

    @Override
    public final void call(Object obj) {
        V2RayServiceManager.invokeCallback((l_2) this.target, obj);
    }

    @Override
    public final EventListener create(Call call) {
        return _UtilJvmKt.a((EventListener) this.target, call);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        int i = W_2.b;
        // Result and exception are copied with the try variants, which leave an already completed
        // source unchanged. A failed task with no exception changes nothing. The method always
        // returns null.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }
}
