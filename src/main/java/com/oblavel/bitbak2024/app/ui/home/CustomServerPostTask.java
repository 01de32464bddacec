package com.oblavel.bitbak2024.app.ui.home;

/**
 * Runs after a custom server was imported: the list is read again and the screen connects to the
 * new server (now the selected one).
 */
public final class CustomServerPostTask implements Runnable {
    public final MainActivity activity;

    public CustomServerPostTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.getViewModel(activity).reloadServers();
        MainActivity.onConnectButtonClickValidated(activity);
    }
}
