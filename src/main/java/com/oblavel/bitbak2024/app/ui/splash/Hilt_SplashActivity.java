package com.oblavel.bitbak2024.app.ui.splash;

import android.os.Bundle;

import androidx.lifecycle.J_2;

import com.oblavel.bitbak2024.app.base.BaseActivity;

/**
 * Base for SplashActivity that handles dependency injection and the component manager's lifecycle.
 */
public abstract class Hilt_SplashActivity extends BaseActivity implements O4.b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private dagger.hilt.android.internal.managers.f_2 componentManager;
    private boolean injected = false;

    Hilt_SplashActivity() {
        // The callback registered here calls injectIfNeeded, and the flag there makes repeated
        // calls harmless.
        B(new ActivityInjectCallback(this));
    }

    /**
     * Runs at most once per instance. The flag is set before injecting, so a re-entrant call
     * returns without injecting again.
     */
    protected final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ActivityInjector injector = (ActivityInjector) f();
            SplashActivity activity = (SplashActivity) this;
            injector.inject();
        }
    }

    @Override
    public final Object f() {
        // Double-checked creation: the volatile field and the lock make every thread share one
        // manager instance.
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
        // Setup runs only when the application implements the same interface as this class.
        // Otherwise componentManager stays null and onDestroy skips it.
        if (getApplication() instanceof O4.b_2) {
            if (generatedComponentManager == null) {
                synchronized (componentManagerLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                    }
                }
            }
            componentManager = generatedComponentManager.b();
            if (componentManager.b()) {
                componentManager.c(j());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.a();
        }
    }

    @Override
    public final J_2.b_2 E() {
        return L4.a_2.a(this, super.E());
    }
}
