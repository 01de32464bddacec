/*
 * Runnable that performs one MainActivity action picked by mode: 0 sets a flag to 1 and then
 * connects, 1 shows the about-reward dialog, and any other value hides the app's tasks from
 * recents and closes its activities.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.app.ActivityManager
import android.content.Context

class ActivityActionRunnable(val activity: MainActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The flag is set first, so connecting runs with it already at 1.
                MainActivity.setFlag(activity, 1)
                MainActivity.connecting(activity)
            }

            1 -> {
                MainActivity.showAboutRewardDialog(activity)
            }

            else -> {
                // Hide every task of the app from recents, then close all its activities
                val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val tasks = am.appTasks
                for (task in tasks) {
                    task.setExcludeFromRecents(true)
                }
                // This runs after the loop, so every task is excluded before the activities close.
                activity.finishAffinity()
            }

        }
    }
}
