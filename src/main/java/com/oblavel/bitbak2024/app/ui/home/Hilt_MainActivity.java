/*
 * Base for MainActivity that ties it to Hilt's per-activity component: a HiltActivityCallback
 * registered in the constructor triggers inject, which obtains the component once and calls
 * HomeAction.onAction on it. The component manager is built lazily with double-checked locking
 * from either generatedComponent or onCreate; onCreate saves its SavedStateHandleHolder and
 * onDestroy clears it. View models come from Hilt's default activity factory wrapping the platform
 * one. Unlike the FAQ base, onDestroy here is not final, so subclasses may extend it.
 */
package com.oblavel.bitbak2024.app.ui.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * base activity
 *
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until onCreate runs with an application that implements GeneratedComponentManager;
     * onDestroy skips clearing while it is null.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

    /**
     * Volatile so the unlocked null check sees a fully constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

    private final Object componentManagerLock;

    /**
     * Set to true before the component call, so any later callback skips injection.
     */
    private boolean injected;

    Hilt_MainActivity() {
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new HiltActivityCallback(this));
    }

    protected final void inject() {
        if (!injected) {
            injected = true;
            ((HomeAction)generatedComponent()).onAction();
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
        // Without a Hilt application nothing is set up here and activityComponentManager stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (generatedComponentManager == null) {
                synchronized (componentManagerLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            activityComponentManager =
                    generatedComponentManager.getSavedStateHandleHolder();
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
