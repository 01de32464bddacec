/*
 * Base for ConnectingActivity that connects it to a Hilt activity component. The component manager
 * is created lazily under double-checked locking and shared by generatedComponent and onCreate.
 * onCreate takes the SavedStateHandleHolder from that manager and onDestroy clears it, tying the
 * holder to this activity's lifecycle. inject runs at most once per instance. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.oblavel.bitbak2024.app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.oblavel.bitbak2024.app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ConnectingActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHelper;
    /**
     * Volatile so that a manager published inside the lock is fully visible to threads that read
     * it without locking.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager = null;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_ConnectingActivity() {
        // The listener is registered in the constructor so it is in place before the activity gets
        // its context.
        addOnContextAvailableListener(new ConnectingContextListener(this));
    }

    protected final void inject() {
        // The flag makes repeat calls no-ops, so onComplete fires only once per instance.
        if (!injected) {
            injected = true;
            ActionCallback callback = (ActionCallback) generatedComponent();
            ConnectingActivity activity = (ConnectingActivity) this;
            callback.onComplete();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The check outside the lock skips locking once the manager exists; the check inside stops
        // two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the Application is a Hilt component manager; otherwise
        // componentHelper stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (activityComponentManager == null) {
                synchronized (componentLock) {
                    if (activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = activityComponentManager.getSavedStateHandleHolder();
            componentHelper = holder;
            // An invalid holder gets the activity's default creation extras before use.
            if (holder.isInvalid()) {
                componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentHelper;
        if (holder != null) {
            // The null check covers onCreate having skipped holder setup.
            holder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so Hilt's factory can fall back on it.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }
}
