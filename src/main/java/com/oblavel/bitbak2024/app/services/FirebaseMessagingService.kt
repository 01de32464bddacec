/*
 * Turns each Firebase push that carries a data payload into a notification. Tapping it opens the
 * payload's link through the Play Store package. Each refreshed token is stored through AppPrefs.
 * Messages with an empty data map produce nothing. Any exception while handling a message goes to
 * CrashLogger instead of propagating.
 */
package com.oblavel.bitbak2024.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import com.oblavel.bitbak2024.R

import app.ads.CrashLogger

import app.prefs.AppPrefs

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private var TAG = "FCM"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Only the data map is read, so a message without data entries shows no notification
            // from this method.
            if (remoteMessage.data.isNotEmpty()) {
                Log.e(TAG, "Message data payload: " + remoteMessage.data)
                // Without a "link" key this is null, and the !! below throws at the latest, so the
                // catch logs it and nothing is posted.
                val fcmLink: String? = remoteMessage.data["link"]
                // Opens the pushed link in the Play Store app
                val openAppIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(fcmLink)
                    setPackage("com.android.vending")
                }
                Log.e("fcm link", fcmLink!!)
                // FLAG_IMMUTABLE stops the receiving side from altering the intent, and
                // FLAG_UPDATE_CURRENT refreshes a matching existing pending intent.
                val openAppPendingIntent: PendingIntent = PendingIntent.getActivity(this,
                    0,
                    openAppIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val channelId = "push_notification_channel"
                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification_status)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Click to open in Google Play")
                    .setContentIntent(openAppPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)

                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from API 26, and recreating an existing id does not
                // duplicate it, so repeating this per message is fine.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val channel =
                        NotificationChannel(channelId, "Push Notifications", importance)
                    notificationManager.createNotificationChannel(channel)
                }

                // The truncated millisecond clock gives each notification its own id, so earlier
                // ones are not replaced; two pushes 5 ms apart get ids 5 apart.
                val uniqueID: Int = System.currentTimeMillis().toInt()
                notificationManager.notify(uniqueID, notificationBuilder.build())
            }
        } catch (e: Exception) {
            CrashLogger.logCrash("FirebaseMessagingService",
                "onMessageReceived",
                e,
                "")
        }
    }

    override fun onNewToken(token: String) {
        Log.e("onNewToken", "Refreshed token: $token")
        AppPrefs.setFcmToken(token)
        Log.e("onNewToken", "Refreshed token saved in sharedpref: $token")
    }
}
