/*
 * Tests base-module helpers under the plain Application, so none of the app's start code runs: MD5
 * hashing, the screen-type state and package info in HappyGlobals, GIF detection by URL, and the
 * release order of PoolingContainerListenerHolder. HappyGlobals reads its context from
 * HappyApplicationContext, which each test that needs it sets first.
 */
package com.nornevex.base

import android.app.Application
import androidx.customview.poolingcontainer.PoolingContainerListener
import app.pooling.PoolingContainerListenerHolder
import com.nornevex.base.glide.GlideImageUtils
import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.base.global.HappyGlobals
import com.nornevex.base.utils.MD5Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicHelpersTest {

    @Test
    fun md5GivesTheHexDigestOfTextAndSalt() {
        // The expected value is the standard MD5 digest of "abc" in lowercase hex, and the
        // two-argument form hashes the text with the salt appended, as "ab" plus "c" shows.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.encode("abc"))
        assertEquals(MD5Util.encode("abc"), MD5Util.encode("ab", "c"))
        // Empty text gives an empty result, not the digest of the salt alone.
        assertEquals("", MD5Util.encode("", "salt"))
        // Bytes are read as unsigned and padded to two digits: 0 gives 00, and -1 gives ff.
        assertEquals("00ff", MD5Util.byte2Hex(byteArrayOf(0, -1)))
    }

    @Test
    fun screenTypeRules() {
        HappyApplicationContext.setContext(RuntimeEnvironment.getApplication())
        // The screen type is static state, so each assertion reads whatever the previous call
        // left.
        HappyGlobals.Screen.setScreenType(HappyGlobals.Screen.SCREENTYPE_PHONE)
        assertTrue(HappyGlobals.Screen.isPhone() && !HappyGlobals.Screen.isLand() && !HappyGlobals.Screen.isPort())
        HappyGlobals.Screen.setScreenTypeByStr("tablet_land")
        assertTrue(HappyGlobals.Screen.isPad() && HappyGlobals.Screen.isLand() && HappyGlobals.Screen.isPadLand())
        assertFalse(HappyGlobals.Screen.isPhone())
        assertEquals("PAD_LAND", HappyGlobals.Screen.getScreenTypeName())
        // An unrecognized name keeps the previous type, which here is PAD_LAND.
        HappyGlobals.Screen.setScreenTypeByStr("unknown")
        assertEquals(HappyGlobals.Screen.SCREENTYPE_PAD_LAND, HappyGlobals.Screen.getScreenType())
        HappyGlobals.Screen.setScreenTypeByStr("phone_port")
        assertTrue(HappyGlobals.Screen.isPhone() && HappyGlobals.Screen.isPort() && !HappyGlobals.Screen.isLand())
        HappyGlobals.Screen.setScreenType(9)
        assertEquals("PHONE", HappyGlobals.Screen.getScreenTypeName())
        assertTrue(HappyGlobals.Screen.getScreenWidth() > 0 && HappyGlobals.Screen.getDP() > 0)
    }

    @Test
    fun packageInfoComesFromThePackageManager() {
        HappyApplicationContext.setContext(RuntimeEnvironment.getApplication())
        // These are the values the package manager reports for the manifest Robolectric loads, so
        // a version change must update them.
        assertEquals("tv.rosemedia.drama", HappyGlobals.Package.getPackageName())
        assertEquals("2.0.1", HappyGlobals.Package.getVersionName())
        assertEquals(23121520, HappyGlobals.Package.getVersionCode())
    }

    @Test
    fun isGifLooksAtTheLastExtension() {
        // Only the text after the last dot counts, and case is ignored: a.b.GIF matches, a.gif.png
        // does not, and empty or null text is never a GIF.
        assertTrue(GlideImageUtils.isGif("http://host/a.b.GIF"))
        assertFalse(GlideImageUtils.isGif("http://host/a.gif.png"))
        assertFalse(GlideImageUtils.isGif(""))
        assertFalse(GlideImageUtils.isGif(null))
    }

    @Test
    fun poolingListenersAreReleasedInReverseAndMayRemoveThemselves() {
        val holder = PoolingContainerListenerHolder()
        val calls = mutableListOf<String>()
        holder.addListener { calls += "first" }
        holder.addListener(object : PoolingContainerListener {
            override fun onRelease() {
                calls += "second"
                holder.removeListener(this)
            }
        })
        holder.addListener { calls += "third" }
        // Listeners run last-added first. "second" removes itself during the first release, so the
        // second release runs only "third" and "first", which also shows a listener may remove
        // itself while the holder is iterating.
        holder.notifyRelease()
        holder.notifyRelease()
        assertEquals(listOf("third", "second", "first", "third", "first"), calls)
    }
}
