package com.nornevex.base.router

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.nornevex.detail.play.ShortPlayVideoPlayActivity
import com.nornevex.profile.profile.ui.ShortPlayProfileFragment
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
    fun aTabRouteGivesItsFragmentAndAnUnknownPathGivesNull() {
        assertTrue(ARouter.getInstance().build("/user/me").navigation() is ShortPlayProfileFragment)
        assertNull(ARouter.getInstance().build("/user/nowhere").navigation())
    }

    @Test
    fun aCardOpensThePlayerWithTheVideoId() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/detail/video_play_activity").withInt("player_video_id", 7).navigation(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShortPlayVideoPlayActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("player_video_id", 0))
    }
}
