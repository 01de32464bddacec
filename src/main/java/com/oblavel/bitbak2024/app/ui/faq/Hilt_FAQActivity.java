package com.oblavel.bitbak2024.app.ui.faq;

import android.os.Bundle;

import androidx.lifecycle.J_2;

import com.oblavel.bitbak2024.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.f_2;

import hiltcomponents.ComponentHolder;
import hiltlifecycle.ViewModelFactories;

/**
 * Injection base for FAQActivity. It builds its component manager lazily and injects once when a
 * context becomes available.
 */
public abstract class Hilt_FAQActivity extends BaseActivity implements ComponentHolder {
    private f_2 activityComponentManager;

    private volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;

    private final Object componentManagerLock;

    private boolean injected;

    Hilt_FAQActivity() {
        componentManagerLock = new Object();
        injected = false;
        // The listener registered here calls inject() when notified.
        B(new FaqContextListener(this));
    }

    /**
     * The flag makes repeated notifications inject only once.
     */
    protected final void inject() {
        if (!injected) {
            injected = true;
            ((FAQInjector)generatedComponent()).inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the lock ensures only one instance is built.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return generatedComponentManager.f();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component manager is set up only when the application holds components.
        // Otherwise the field stays null and onDestroy skips it.
        if (getApplication() instanceof ComponentHolder) {
            if (generatedComponentManager == null) {
                synchronized (componentManagerLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                    }
                }
            }
            activityComponentManager =
                    generatedComponentManager.b();
            if (activityComponentManager.b()) {
                activityComponentManager.c(j());
            }
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

    @Override
    public final J_2.b_2 E() {
        return ViewModelFactories.forActivity(this, super.E());
    }
}
