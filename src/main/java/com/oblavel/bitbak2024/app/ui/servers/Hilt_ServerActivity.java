/*
 * Prepares dependency injection for the server activity through Hilt's activity component. The
 * constructor registers a listener that calls injectIfNeeded once a context is available. The
 * component manager is created lazily by whichever of generatedComponent or onCreate runs first.
 * onCreate also links the component's saved-state holder to the default view-model creation
 * extras, and onDestroy clears that holder. View models are built through Hilt's factory, wrapped
 * around the default one.
 */
package com.oblavel.bitbak2024.app.ui.servers;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import com.oblavel.bitbak2024.app.base.BaseActivity;

public abstract class Hilt_ServerActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedComponentManager;
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so later context callbacks skip injection even if that call
     * throws.
     */
    private boolean injected = false;

    Hilt_ServerActivity() {
        addOnContextAvailableListener(new ServerActivityCallback(this));
    }

    protected final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ServerInjector injector = (ServerInjector) this.generatedComponent();
            ServerActivity activity = (ServerActivity) this;
            injector.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile so another thread sees a fully built
        // manager, and the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved-state setup runs only when the application hosts a component. Otherwise
        // savedComponentManager stays null, which onDestroy checks before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            savedComponentManager = componentManager.getSavedStateHandleHolder();
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
