package com.nornevex.detail.play

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.detail.bean.MediaDetailEntry
import com.nornevex.detail.bean.MediaEntry
import com.nornevex.detail.view.ViewPagerLayoutManager
import com.nornevex.testing.AppTest
import com.nornevex.testing.StandInServer
import com.nornevex.testing.looper
import com.nornevex.testing.waitFor
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.time.Duration

/** The player's Controller with the video player: play, pause and resume, next on completion, pre-cache. */
@RunWith(RobolectricTestRunner::class)
class ControllerPlaybackTest : AppTest() {

    private fun video(id: Int) = "${StandInServer.url}media/video/$id.mp4"

    @Test
    fun controllerPlaysPausesResumesAndMovesOnWhenAnEpisodeEnds() {
        ShortPlayVideoPlayingProvider.mediaPlaying = MediaEntry(arrayListOf(1, 2).mapTo(ArrayList()) {
            MediaDetailEntry(it, "1", "Episode $it", "", null, video(it), 0, "0", "0", 1)
        }, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = RecyclerView(activity)
        activity.setContentView(pages)
        val controller = Controller(activity, pages)
        controller.viewPagerLayoutManager = ViewPagerLayoutManager(activity).also { pages.layoutManager = it }
        pages.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 2
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(activity)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val back = View(activity)
        controller.backView = back
        controller.viewConfig()
        val player = controller.fullScreenVideoView!!

        controller.playCurVideo(0)
        waitFor("playing") { player.currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        // Playback starts with the controls cleared.
        assertEquals(View.INVISIBLE, back.visibility)

        controller.pause()
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.currentState)
        assertEquals(View.VISIBLE, back.visibility)
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.currentState)
        back.visibility = View.INVISIBLE
        controller.resume()
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.currentState)
        assertEquals(View.VISIBLE, back.visibility)

        // The episode (3 s in the server's MP4) runs out and the Controller moves on to the next.
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.currentState)
        assertEquals(1, ShortPlayVideoPlayingProvider.playIndex)
        controller.onDestroy()
    }

    @Test
    fun nextEpisodeIsPreCachedAndClearingTheCacheRemovesIt() {
        val app = HappyApplicationContext.getContext()
        val bytes = URL(video(7)).readBytes()
        fun cached() = app.cacheDir.walk().any { it.isFile && it.readBytes().contentEquals(bytes) }
        assertFalse(cached())
        ShortPlayPrepareVideoUtils().prepareVideo(video(7))
        waitFor("the pre-cache") { cached() }
        GSYVideoManager.instance().clearAllDefaultCache(app)
        assertFalse(cached())
    }
}
