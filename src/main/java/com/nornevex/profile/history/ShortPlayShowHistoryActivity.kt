package com.nornevex.profile.history

import android.os.Bundle
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ActivityShowHistoryBinding

/**
 * ARouter resolves this path to the activity.
 */
@Route(path = "/user/history")
class ShortPlayShowHistoryActivity : BaseViewBindingActivity<ActivityShowHistoryBinding>(
    ActivityShowHistoryBinding::inflate,
) {
    private var historyFragment: ShortPlayHistoryFragment? = null
    /**
     * Every ACTION_DOWN goes to the fragment before normal dispatch, so the panel can close on an
     * outside touch. The view passed is the focused view; the fragment places the touch by its
     * point.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            historyFragment?.checkTouchView(currentFocus, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar
            .with(this, false)
            .transparentBar()
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
        // The fragment reference is kept so that dispatchTouchEvent can reach it; a recreated screen
        // keeps the one restored from its saved state.
        if (savedInstanceState == null) {
            historyFragment = ShortPlayHistoryFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.history_container, historyFragment!!)
                .commit()
        } else {
            historyFragment = supportFragmentManager.findFragmentById(R.id.history_container) as ShortPlayHistoryFragment?
        }
        // This is logged each time onCreate runs.
        EventPointUtil.clickWatchHistory()
    }
}
