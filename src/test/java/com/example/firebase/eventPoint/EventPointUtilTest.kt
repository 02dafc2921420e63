package com.example.firebase.eventPoint

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventPointUtilTest {

    @Test
    fun startAppIsLoggedThroughFirebaseAnalytics() {
        FireBaseUtils.instance.init(RuntimeEnvironment.getApplication())
        EventPointUtil.startApp()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event start_app ") })
    }
}
