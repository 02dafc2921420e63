package com.example.firebase.eventPoint.firebaseMessage

import android.app.Application
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun messageIsReadAndItsDataSchedulesTheWorker() {
        val app = RuntimeEnvironment.getApplication()
        WorkManager.initialize(app, Configuration.Builder().build())
        val message = Intent(app, MyFirebaseMessagingService::class.java)
            .putExtra("from", "sender-1")
            .putExtra("episode", "42")
            .putExtra("gcm.notification.title", "New episode")
            .putExtra("gcm.notification.body", "Episode 42 is out")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val logs = ShadowLog.getLogsForTag(MyFirebaseMessagingService.TAG).map { it.msg }
        assertTrue(logs.contains("From: sender-1"))
        assertTrue(logs.contains("Message data payload: {episode=42}"))
        assertTrue(logs.any { it.startsWith("Message Notification Body: Episode 42 is out___title:New episode") })
        val work = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get()
        assertEquals(1, work.size)
    }
}
