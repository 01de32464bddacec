/*
 * Base for SplashActivity that wires dependency injection into the activity lifecycle. The
 * constructor registers a listener so injection runs once, when a context becomes available. The
 * component manager is created lazily under a lock by whichever of generatedComponent or onCreate
 * needs it first. onCreate links the saved-state holder to the default view-model creation extras,
 * onDestroy clears it, and the view-model factory is wrapped so Hilt can supply view models.
 */
package com.oblavel.bitbak2024.app.ui.splash;

import android.os.Bundle;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import com.oblavel.bitbak2024.app.base.BaseActivity;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that the unlocked null checks in generatedComponent and onCreate see a
     * manager fully published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    /**
     * Guards injectIfNeeded so a repeated context-available dispatch does not inject twice; it is
     * set before inject runs.
     */
    private boolean injected = false;

    Hilt_SplashActivity() {
        addOnContextAvailableListener(new ActivityInjectCallback(this));
    }

    protected final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ActivityInjector injector = (ActivityInjector) generatedComponent();
            SplashActivity activity = (SplashActivity) this;
            injector.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is set up only when the application itself is a component
        // manager; otherwise componentManager stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (generatedComponentManager == null) {
                synchronized (componentManagerLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            componentManager = generatedComponentManager.getSavedStateHandleHolder();
            // The holder receives the default creation extras only while it reports itself
            // invalid.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
