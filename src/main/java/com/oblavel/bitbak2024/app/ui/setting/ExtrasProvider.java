/*
 * Supplies the activity's default CreationExtras when a ViewModelLazy asks for them, so the
 * factory builds the view model with those extras.
 */
package com.oblavel.bitbak2024.app.ui.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

public final class ExtrasProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
