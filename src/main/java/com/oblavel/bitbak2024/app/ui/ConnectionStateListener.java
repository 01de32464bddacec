package com.oblavel.bitbak2024.app.ui;

/**
 * The injector that Hilt_DisConnectingActivity casts its activity component to; called once.
 */
public interface ConnectionStateListener {
    void onStateChanged();
}
