package com.oblavel.bitbak2024.app.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import hiltcomponents.ComponentHolder;
import hiltlifecycle.ViewModelFactories;

/**
 * base activity
 *
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements ComponentHolder {
    private dagger.hilt.android.internal.managers.f_2 activityComponentManager;

    private volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;

    private final Object componentManagerLock;

    private boolean injected;

    /**
     * The callback registered here calls inject(). The flag makes sure injection happens only
     * once.
     */
    Hilt_MainActivity() {
        componentManagerLock = new Object();
        injected = false;
        B(new HiltActivityCallback(this));
    }

    /**
     * A repeated call is ignored once the flag is set.
     */
    protected final void inject() {
        if (!injected) {
            injected = true;
            ((HomeAction)generatedComponent()).onAction();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the lock ensures a single instance.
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
        // Activity component setup happens only when the application holds components. Otherwise
        // the field stays null and onDestroy skips cleanup.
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
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

    @Override
    public final androidx.lifecycle.J_2.b_2 E() {
        return ViewModelFactories.forActivity(this, super.E());
    }
}
