package com.oblavel.bitbak2024.app.ui.smartsplash;

/**
 * Component entry point that injects the splash activity.
 */
public interface SplashInjector {

    /**
     * Called once through the generated component from Hilt_SecondSplashActivity.inject.
     */
    void inject();

}
