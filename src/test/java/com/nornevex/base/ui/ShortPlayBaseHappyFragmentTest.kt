package com.nornevex.base.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.nornevex.profile.history.ShortPlayHistoryFragment
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The history screen, a ShortPlayBaseHappyFragment, against a server that answers only when the test
 * lets it: the loading dialog is up while the request is open and closes on the successful answer.
 */
@RunWith(RobolectricTestRunner::class)
class ShortPlayBaseHappyFragmentTest {

    companion object {
        private val answer = CountDownLatch(1)
        private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        private var previousUrl: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.createContext("/") { exchange ->
                answer.await(10, TimeUnit.SECONDS)
                val body = """{"rows":[],"total":0}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            previousUrl = System.setProperty("app.server.url", "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop(0)
            previousUrl?.let { System.setProperty("app.server.url", it) } ?: System.clearProperty("app.server.url")
        }
    }

    @Test
    fun theLoadingDialogShowsWhileLoadingAndClosesOnSuccess() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ShortPlayHistoryFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val dialog = fragment.loadingDialog!!
        assertTrue(dialog.isShowing)

        answer.countDown()
        val looper = shadowOf(Looper.getMainLooper())
        for (i in 0 until 100) {
            if (!dialog.isShowing) break
            Thread.sleep(50)
            looper.idle()
        }
        assertFalse(dialog.isShowing)
        assertNull(fragment.errorFragment)
    }
}
