/*
 * Type the generated component is cast to; its inject method does the activity's injection.
 */
package com.oblavel.bitbak2024.app.ui.perapp;

public interface PerAppEntryPoint {
    void inject();
}
