/*
 * Checks two profile screens. The about screen shows the version, and its privacy link opens the
 * web page screen, which loads the privacy address with MyWebViewClient attached. The feedback
 * screen shows the address, and its row starts a mailto view intent; the screen stays open when no
 * app can take that intent.
 */
package com.nornevex.profile.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.nornevex.base.router.HappyRouter
import com.nornevex.profile.R
import com.nornevex.profile.profile.ui.ShortPlayAboutActivity
import com.nornevex.profile.profile.ui.ShortPlayFeedbackActivity
import com.nornevex.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutAndFeedbackTest : AppTest() {

    @Test
    fun aboutShowsTheVersionAndItsLinkOpensTheWebPage() {
        HappyRouter.toAbout()
        // launchNext takes the about screen that the router started.
        val about = screens.launchNext<ShortPlayAboutActivity>()
        assertEquals("2.0.1", about.findViewById<TextView>(R.id.tvVersionName).text.toString())

        about.findViewById<TextView>(R.id.tvPrivacy).performClick()
        // The privacy tap starts the web page screen, which launchNext picks up.
        val page = screens.launchNext<CommentH5Activity>()
        assertEquals("Privacy policy", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        val web = page.findViewById<WebView>(R.id.webView)
        // lastLoadedUrl is the address most recently passed to the web view to load.
        assertEquals("https://policy.example/privacy", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).webViewClient is MyWebViewClient)
    }

    @Test
    fun feedbackShowsTheAddressAndItsRowWritesAMail() {
        HappyRouter.toFeedback()
        val feedback = screens.launchNext<ShortPlayFeedbackActivity>()
        assertEquals("support@feedback.example", feedback.findViewById<TextView>(R.id.tvEmail).text.toString())

        feedback.findViewById<View>(R.id.rlEmail).performClick()
        val mail = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        // The mailto address carries an empty subject and an empty body.
        assertEquals(Uri.parse("mailto:support@feedback.example?subject=&body="), mail.data)

        // With no mail app on the device, the tap leaves the screen up.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        feedback.findViewById<View>(R.id.rlEmail).performClick()
        // The tap neither threw out of the click nor closed the screen.
        assertFalse(feedback.isFinishing)
    }
}
