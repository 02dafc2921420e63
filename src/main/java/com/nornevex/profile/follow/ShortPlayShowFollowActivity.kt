/*
 * Reached through ARouter at /user/follow, the screen makes the system bars transparent and shown,
 * then places the follow-list fragment in history_container. Each creation also records a click
 * event through EventPointUtil.
 */
package com.nornevex.profile.follow

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ActivityShowHistoryBinding

@Route(path = "/user/follow")
class ShortPlayShowFollowActivity : BaseViewBindingActivity<ActivityShowHistoryBinding>(ActivityShowHistoryBinding::inflate){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent and shown settings are set before init, which applies them to the
        // window.
        with(ImmersionBar.with(this, false)){ transparentBar(); hideBar(BarHide.FLAG_SHOW_BAR); init() }
        // The follow list lives in this fragment; a recreated screen keeps the one restored from its
        // saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.history_container, ShortPlayShowFollowFragment.newInstance()).commit()
        }
        // This runs on every onCreate, including recreation, so the event is recorded each time.
        EventPointUtil.clickMyTrack()
    }
}
