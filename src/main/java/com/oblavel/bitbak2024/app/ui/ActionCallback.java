/*
 * Callback with one method, onComplete, invoked when an action completes.
 */
package com.oblavel.bitbak2024.app.ui;

public interface ActionCallback {
    void onComplete();
}
