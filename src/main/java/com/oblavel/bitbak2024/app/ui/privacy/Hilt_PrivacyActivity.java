package com.oblavel.bitbak2024.app.ui.privacy;

import android.os.Bundle;

import androidx.lifecycle.J_2;

import com.oblavel.bitbak2024.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Base for PrivacyActivity that sets up its Hilt component and runs inject() once, through a
 * listener registered in the constructor.
 */
public abstract class Hilt_PrivacyActivity extends BaseActivity implements O4.b_2 {
    private f_2 activityComponentManager;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManagerHolder;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_PrivacyActivity() {
        B(new PrivacyContextListener(this));
    }

    protected final void inject() {
        // The flag makes inject() run only once, however many times the context listener fires.
        if (!this.injected) {
            this.injected = true;
            PrivacyEntryPoint entryPoint = (PrivacyEntryPoint) f();
            PrivacyActivity activity = (PrivacyActivity) this;
            entryPoint.inject();
        }
    }

    @Override
    public final Object f() {
        // Double-checked locking. The field is volatile so the unlocked read sees a fully built
        // holder.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManagerHolder.f();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component manager is set up only when the application implements O4.b_2. Otherwise
        // activityComponentManager stays null.
        if (getApplication() instanceof O4.b_2) {
            if (this.componentManagerHolder == null) {
                synchronized (this.componentManagerLock) {
                    if (this.componentManagerHolder == null) {
                        this.componentManagerHolder = new dagger.hilt.android.internal.managers.a_2(this);
                    }
                }
            }
            this.activityComponentManager = this.componentManagerHolder.b();
            if (this.activityComponentManager.b()) {
                this.activityComponentManager.c(j());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the setup.
        if (this.activityComponentManager != null) {
            this.activityComponentManager.a();
        }
    }

    @Override
    public final J_2.b_2 E() {
        return L4.a_2.a(this, super.E());
    }
}
