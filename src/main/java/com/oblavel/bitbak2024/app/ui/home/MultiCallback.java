/*
 * Casts its Object target to MainActivity and each delivered result to ActivityResult, then calls
 * MainActivity.handleActivityResult with both; a wrong type in either place throws
 * ClassCastException.
 */
package com.oblavel.bitbak2024.app.ui.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The activity-result callback of the MainActivity held as target.
 */
public final class MultiCallback implements ActivityResultCallback {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    // ActivityResultCallback
    @Override
    public final void onActivityResult(Object obj) {
        MainActivity.handleActivityResult((MainActivity) this.target, (ActivityResult) obj);
    }
}
