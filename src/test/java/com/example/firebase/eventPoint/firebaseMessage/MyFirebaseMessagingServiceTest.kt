/*
 * Delivers FCM-shaped intents straight to MyFirebaseMessagingService and checks what comes out:
 * log lines for the sender, the data, the notification and a new token; one notification per
 * message that has a body, with a picture fetched when its host answers; and a MyWorker job that
 * succeeds. Each delivery builds a fresh service and waits until the service stops itself, so the
 * checks that follow see finished handling. The manifest's content providers are created by hand
 * first, as the existing note explains.
 */
package com.example.firebase.eventPoint.firebaseMessage

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evvelix.main.ui.SplashActivity
import com.nornevex.main.R
import com.nornevex.testing.AppTest
import com.nornevex.testing.StandInServer
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest : AppTest() {

    /**
     * Used as a getter, so every use reads the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the service with [message], as FCM delivers one, and waits until it has handled it. */
    private fun deliver(vararg message: Pair<String, String>): MyFirebaseMessagingService {
        // Each pair becomes a string extra under FCM's own keys, both gcm.notification.* and data
        // keys. The wait on isStoppedBySelf needs the service to stop itself once the message has
        // been handled.
        val intent = Intent(app, MyFirebaseMessagingService::class.java)
        message.forEach { (key, value) -> intent.putExtra(key, value) }
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, intent)
            .create().startCommand(0, 1).get()
        waitFor("the message to be handled") { shadowOf(service).isStoppedBySelf }
        return service
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aMessageIsReadItsDataRunsMyWorkerItsNotificationIsShownAndANewTokenIsLogged() {
        screens.startApp()
        // Robolectric starts no content providers: start the manifest's, as Android does at the app's start.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create()
        }
        val image = StandInServer.url + "media/img/drama1.png"
        // This first message carries a data key, the three notification keys and an image on
        // StandInServer, so one delivery covers the data log, the notification log and the picture
        // download.
        val service = deliver("from" to "sender-1", "episode" to "42", "gcm.notification.title" to "Episode 9 is out",
            "gcm.notification.body" to "Watch it now", "gcm.notification.image" to image)
        service.onNewToken("token-9")

        val logs = ShadowLog.getLogsForTag(MyFirebaseMessagingService.TAG).map { it.msg }
        assertTrue("From: sender-1" in logs)
        assertTrue("Message data payload: {episode=42}" in logs)
        // The body log joins body, title and image URL with the separators shown, so changing that
        // format breaks this check.
        assertTrue("Message Notification Body: Watch it now___title:Episode 9 is out____imageurl:$image" in logs)
        assertTrue("Refreshed token: token-9" in logs)

        // The notification: its texts, its channel, its picture, and a tap that opens the launcher.
        val shown = notifications().single()
        assertEquals("Episode 9 is out", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Watch it now", shown.extras.getString(Notification.EXTRA_TEXT))
        // FLAG_AUTO_CANCEL means a tap on the notification also dismisses it.
        assertTrue(shown.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertEquals(app.getString(R.string.push_channel_name),
            app.getSystemService(NotificationManager::class.java).getNotificationChannel(shown.channelId).name)
        // The picture may land in either extra depending on how the style stores it, so either one
        // counts.
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE) ?: shown.extras.get(Notification.EXTRA_PICTURE_ICON))
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        // Another message adds a second notification; one whose picture's host doesn't answer is
        // posted without it; one without a body posts none.
        deliver("gcm.notification.title" to "Episode 10 is out", "gcm.notification.body" to "Watch it now")
        // Binding port 0 and closing the socket at once gives a local port nothing listens on, so
        // the image download fails quickly with a refused connection.
        val closedPort = ServerSocket(0).use { it.localPort }
        deliver("gcm.notification.title" to "Episode 11 is out", "gcm.notification.body" to "Watch it now",
            "gcm.notification.image" to "http://localhost:$closedPort/pic.png")
        assertEquals(listOf("Episode 9 is out", "Episode 10 is out", "Episode 11 is out"),
            notifications().map { it.extras.getString(Notification.EXTRA_TITLE) })
        // The third message still gets a notification, just without a picture.
        assertNull(notifications().last().extras.get(Notification.EXTRA_PICTURE))
        // This message has a title but no body, so the count below stays at three.
        deliver("gcm.notification.title" to "Episode 12 is out")
        assertEquals(3, notifications().size)

        val work = WorkManager.getInstance(app)
        waitFor("MyWorker to succeed") {
            // WorkManager tags each request with its worker's class name, so this finds MyWorker's
            // requests; single() fails if more than one was queued.
            work.getWorkInfosByTag(MyWorker::class.java.name).get().single().state == WorkInfo.State.SUCCEEDED
        }
    }
}
