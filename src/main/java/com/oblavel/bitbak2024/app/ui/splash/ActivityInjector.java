/*
 * Single-method contract; Hilt_SplashActivity casts its generated component to this type and calls
 * inject.
 */
package com.oblavel.bitbak2024.app.ui.splash;

public interface ActivityInjector {
  void inject();
}
