/*
 * Hosts the video player screen reached by the ARouter path /detail/video_play_activity. It makes
 * the system bars transparent, copies the launch extras into ShortPlayVideoPlayingProvider, and
 * then adds a VideoPlayFragment to the container. The provider is written before the fragment is
 * added, so the fragment sees playPid and playMID once it starts.
 */
package com.nornevex.detail.play

import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.detail.R
import com.nornevex.detail.databinding.ActivityVideoPlayBinding

@Route(group = "detail", path = "/detail/video_play_activity")
class ShortPlayVideoPlayActivity :
    BaseViewBindingActivity<ActivityVideoPlayBinding>(ActivityVideoPlayBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this,false).transparentBar()
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
        // A missing video id defaults to 0.
        val vid = intent.getIntExtra("player_video_id",0)
        val imgUrl = intent.getStringExtra("player_video_img")
        // A missing mid defaults to -1, the provider's unset value.
        val mid = intent.getIntExtra("player_video_mid",-1)
        ShortPlayVideoPlayingProvider.playPid = vid
        Log.e("VideoPlayActivity","vid:$vid")
        ShortPlayVideoPlayingProvider.playMID = mid
        supportFragmentManager.beginTransaction()
            .add(R.id.videoPlayContainer, VideoPlayFragment.newInstance())
            .commit()
    }

}
