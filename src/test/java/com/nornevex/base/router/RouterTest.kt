package com.nornevex.base.router

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevex.base.frag.HappyNetErrorFragment
import com.nornevex.search.ShortPlaySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The routes come from the app's @Route classes when MainApplication's module init runs ARouter.init.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun aRoutedFragmentIsCreatedAndAnUnknownPathGivesNull() {
        assertTrue(ARouter.getInstance().build("/base/error").navigation() is HappyNetErrorFragment)
        assertNull(ARouter.getInstance().build("/user/nowhere").navigation())
    }

    @Test
    fun aRoutedActivityIsStartedFromTheGivenContextWithTheExtras() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/search/MainActivity").withInt("player_video_id", 7).navigation(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShortPlaySearchActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("player_video_id", 0))
    }
}
