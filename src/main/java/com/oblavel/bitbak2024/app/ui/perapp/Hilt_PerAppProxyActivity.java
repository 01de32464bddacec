/*
 * Base activity that connects PerAppProxyActivity to Hilt dependency injection. The constructor
 * registers a context listener, so inject runs once a context is available. inject gets the
 * component through generatedComponent, which lazily creates one ActivityComponentManager.
 * onCreate reuses that manager to fetch the saved-state holder, and onDestroy clears the holder.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

import android.os.Bundle;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import com.oblavel.bitbak2024.app.base.BaseActivity;

public abstract class Hilt_PerAppProxyActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, so repeated context callbacks inject only once.
     */
    private boolean injected = false;

    Hilt_PerAppProxyActivity() {
        addOnContextAvailableListener(new PerAppContextListener(this));
    }

    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            PerAppEntryPoint entryPoint = (PerAppEntryPoint) generatedComponent();
            PerAppProxyActivity activity = (PerAppProxyActivity) this;
            entryPoint.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock make sure only one manager is
        // created, even when several threads call this at once.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved-state setup runs only when the Application is itself a Hilt component manager;
        // otherwise activityComponentManager stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.componentManagerHolder == null) {
                synchronized (this.componentManagerLock) {
                    if (this.componentManagerHolder == null) {
                        this.componentManagerHolder = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            this.activityComponentManager = this.componentManagerHolder.getSavedStateHandleHolder();
            // Creation extras are passed in only when the holder reports itself invalid.
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (this.activityComponentManager != null) {
            this.activityComponentManager.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can supply view models, with the inherited factory
        // as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
