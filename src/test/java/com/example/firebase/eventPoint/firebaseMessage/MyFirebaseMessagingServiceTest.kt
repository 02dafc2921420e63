package com.example.firebase.eventPoint.firebaseMessage

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aMessageIsReadItsDataRunsMyWorkerAndANewTokenIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric starts no content providers: start the manifest's, as Android does at the app's start.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create()
        }
        val message = Intent(app, MyFirebaseMessagingService::class.java)
            .putExtra("from", "sender-1")
            .putExtra("episode", "42")
            .putExtra("gcm.notification.title", "New episode")
            .putExtra("gcm.notification.body", "Episode 42 is out")
            .putExtra("gcm.notification.image", "https://img.example/42.png")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, message)
            .create().startCommand(0, 1).get()
        service.onNewToken("token-9")

        val logs = ShadowLog.getLogsForTag(MyFirebaseMessagingService.TAG).map { it.msg }
        assertTrue("From: sender-1" in logs)
        assertTrue("Message data payload: {episode=42}" in logs)
        assertTrue(
            "Message Notification Body: Episode 42 is out___title:New episode____imageurl:https://img.example/42.png" in logs
        )
        assertTrue("Refreshed token: token-9" in logs)

        val work = WorkManager.getInstance(app)
        var state: WorkInfo.State? = null
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            state = work.getWorkInfosByTag(MyWorker::class.java.name).get().single().state
            if (state == WorkInfo.State.SUCCEEDED) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
