package com.oblavel.bitbak2024.app.ui.servers;

// Injector obtained from the activity component.
public interface ServerInjector {

    /**
     * Called at most once per activity, from injectIfNeeded.
     */
    void inject();
}
