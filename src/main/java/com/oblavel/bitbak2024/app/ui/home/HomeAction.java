/*
 * Single-method callback type with a no-argument, no-result onAction().
 */
package com.oblavel.bitbak2024.app.ui.home;

public interface HomeAction {
    void onAction();
}
