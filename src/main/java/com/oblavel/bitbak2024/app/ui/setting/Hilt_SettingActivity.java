/*
 * Activity base that connects SettingActivity to its generated dependency component. The
 * constructor registers a context listener, so injection runs when the context is dispatched.
 * injectMembers gets the component through generatedComponent, which lazily creates an
 * ActivityComponentManager that onCreate also uses. onCreate gives that manager's saved-state
 * holder the default creation extras, and onDestroy clears the holder. The view model factory is
 * wrapped so that Hilt can supply view models.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import android.os.Bundle;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import com.oblavel.bitbak2024.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt base class of {@link SettingActivity}.
 */
public abstract class Hilt_SettingActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    // Holder taken from the component manager in onCreate and released in onDestroy.
    private SavedStateHandleHolder componentManager;

    // Component manager, created lazily.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

    // Guards the lazy creation of the component manager.
    private final Object componentLock = new Object();

    // Makes sure injection runs only once.
    private boolean injected = false;

    Hilt_SettingActivity() {
        super();
        // Registering here rather than in onCreate makes injection follow the context dispatch.
        // The injected flag keeps a second dispatch from injecting again.
        addOnContextAvailableListener(new HiltInjectionCallback(this));
    }

    protected final void injectMembers() {
        if (!injected) {
            injected = true;
            SettingActivityInjector injector = (SettingActivityInjector) generatedComponent();
            SettingActivity settingActivity = (SettingActivity) this;
            injector.inject();
        }
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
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
        // The holder is set up only when the application exposes a generated component. Otherwise
        // componentManager stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (generatedComponentManager == null) {
                synchronized (componentLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            componentManager = generatedComponentManager.getSavedStateHandleHolder();
            // Extras are handed over only while the holder reports itself invalid.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to Hilt's getActivityFactory. The result is what
        // DefaultViewModelFactoryProvider hands to ViewModelLazy.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
