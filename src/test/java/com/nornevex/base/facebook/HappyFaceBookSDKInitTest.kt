package com.nornevex.base.facebook

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HappyFaceBookSDKInitTest {

    @Test
    fun appLinkExtrasAreReadFromTheLaunchingIntent() {
        HappyFaceBookSDKInit.init(RuntimeEnvironment.getApplication())
        val extras = Bundle().apply { putString("drama", "7") }
        val link = Bundle().apply {
            putString("target_url", "https://app.example/drama/7")
            putBundle("extras", extras)
        }
        val linked = Robolectric.buildActivity(Activity::class.java, Intent().putExtra("al_applink_data", link)).get()
        assertEquals("7", HappyFaceBookSDKInit.getAppLinkExtras(linked)?.getString("drama"))
        assertNull(HappyFaceBookSDKInit.getAppLinkExtras(Robolectric.buildActivity(Activity::class.java).get()))
    }
}
