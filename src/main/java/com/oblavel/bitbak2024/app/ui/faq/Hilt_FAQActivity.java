/*
 * Base for FAQActivity that connects it to Hilt's per-activity component. The constructor
 * registers a FaqContextListener so inject runs once a context is available; inject asks
 * generatedComponent for the component and calls FAQInjector.inject on it once. The component
 * manager is created lazily under a lock by whichever of generatedComponent or onCreate runs
 * first. onCreate also keeps the manager's saved-state holder, which onDestroy clears, and the
 * view-model factory is wrapped by Hilt's default activity factory.
 */
package com.oblavel.bitbak2024.app.ui.faq;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.oblavel.bitbak2024.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FAQActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Set only when the application is a GeneratedComponentManager; it stays null otherwise, which
     * onDestroy checks before clearing.
     */
    private SavedStateHandleHolder activityComponentManager;

    /**
     * Volatile so the unlocked first null check in the double-checked creation sees a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

    private final Object componentManagerLock;

    /**
     * Guards inject so a repeated context callback does not inject a second time.
     */
    private boolean injected;

    Hilt_FAQActivity() {
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new FaqContextListener(this));
    }

    protected final void inject() {
        if (!injected) {
            injected = true;
            ((FAQInjector)generatedComponent()).inject();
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
            // Extras are set only when the holder reports itself invalid, giving it the default
            // view-model creation extras.
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected final void onDestroy() {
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
