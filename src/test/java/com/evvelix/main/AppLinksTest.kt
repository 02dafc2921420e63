/*
 * Launches MainActivity with an al_applink_data bundle and expects two lines under the
 * FaceBookLink log tag: the first carries target_url and the second the printed extras bundle. A
 * launch without that extra must log nothing.
 */
package com.evvelix.main

import android.content.Intent
import android.os.Bundle
import com.evvelix.main.ui.MainActivity
import com.nornevex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppLinksTest : AppTest() {

    private fun links() = ShadowLog.getLogsForTag("FaceBookLink").map { it.msg }

    @Test
    fun theMainScreenLogsTheAppLinkOfItsLaunchingIntentOnly() {
        val app = RuntimeEnvironment.getApplication()
        val link = Bundle().apply {
            putString("target_url", "https://app.example/drama/7")
            putBundle("extras", Bundle().apply { putString("drama", "7") })
        }
        val linked = screens.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("al_applink_data", link))
        val logs = links()
        assertEquals(2, logs.size)
        // Uses startsWith plus a contains check, because the entry order of the printed bundle is
        // not fixed.
        assertTrue(logs[0].startsWith("App Link Target URL: ") && "target_url=https://app.example/drama/7" in logs[0])
        // Bundle prints its entries as Bundle[{key=value}].
        assertEquals("App Link Target URL: Bundle[{drama=7}]", logs[1])
        screens.close(linked)

        // Clears the lines of the first launch so that the second launch is judged alone.
        ShadowLog.clear()
        screens.launch<MainActivity>(Intent(app, MainActivity::class.java))
        assertEquals(emptyList<String>(), links())
    }
}
