/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging): the push
 * service can't be had on this host, so no message or token arrives by itself. A message reaches the
 * service only when someone starts it with an intent whose extras are the message (as FCM delivers one):
 * onStartCommand hands RemoteMessage(extras) to onMessageReceived on the service's background thread, as
 * FCM does, and then stops the service.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.Executors

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    /**
     * Nothing here ever calls onNewToken, unlike FCM, which calls it whenever a new registration
     * token is issued.
     */
    open fun onNewToken(token: String) {}

    private val executor = Executors.newSingleThreadExecutor()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        executor.execute {
            extras?.let { onMessageReceived(RemoteMessage(it)) }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
