package com.example.firebase.eventPoint.firebaseMessage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.evvelix.main.ui.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nornevex.main.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "MyFirebaseMsgService"
        private const val CHANNEL_ID = "push"
        private val notificationIds = AtomicInteger()
    }
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Notification-only messages reach this callback only while the app is in the foreground.
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")

            if (/* Check if data needs to be processed by long running job */ needsLongTask()) {
                // For long-running tasks use WorkManager.
                scheduleLongTask()
            } else {
                // Handle message directly
                handleShortTask()
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(
                TAG, "Message Notification Body: ${it.body}___title:${it.title}" +
                        "____imageurl:${it.imageUrl}"
            )
            // Returning ends the whole callback; the data branch above has already run.
            it.body?:return
            it.title?:return
            // Both were null-checked just above.
            showNotification(it.title!!,it.body!!,it.imageUrl)
        }
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendTokenToServer(token)
    }


    private fun handleShortTask() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun scheduleLongTask() {
        // The request carries no input data, so MyWorker never sees the message payload.
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
        WorkManager.getInstance(this)
            .beginWith(work)
            .enqueue()
    }

    private fun sendTokenToServer(token: String?) {
        // Only logs the token; nothing is sent.
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    private fun needsLongTask(): Boolean {
        return true
    }

    /**
     * Posts the message as a notification that opens the app; [url] is its big picture, left out
     * when it can't be loaded. Runs off the main thread, where Glide may wait for the image.
     */
    private fun showNotification(messageTitle:String,messageBody: String,url:Uri?) {
        val intent = Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        url?.let {
            try {
                val picture = Glide.with(this).asBitmap().load(it).submit().get()
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
            } catch (e: ExecutionException) {
                Log.w(TAG, "Picture not loaded: $it", e)
            }
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.push_channel_name)
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        manager.notify(notificationIds.incrementAndGet(), builder.build())
    }
}
