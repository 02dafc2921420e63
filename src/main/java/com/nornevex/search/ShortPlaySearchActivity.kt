/*
 * Shows the search screen: the base class sets the layout from ActivitySearchBinding, and onCreate
 * adds the routed input fragment into its container once.
 */
package com.nornevex.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.search.databinding.ActivitySearchBinding

/**
 * The search screen that the search tab's bar opens; it hosts the routed search input fragment.
 */
@Route(path = "/search/MainActivity")
class ShortPlaySearchActivity : BaseViewBindingActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the bars transparent while FLAG_SHOW_BAR keeps them shown.
        ImmersionBar.with(this, false).transparentBar().hideBar(BarHide.FLAG_SHOW_BAR).init()
        // A recreated screen keeps the input page restored from its saved state.
        if (savedInstanceState == null) {
            // navigation() returns an Object, so the cast requires the route to resolve to a
            // Fragment.
            val inputFragment = ARouter.getInstance().build("/search/input").navigation() as Fragment
            // R.id.container is the binding's root FrameLayout.
            supportFragmentManager.beginTransaction().add(R.id.container, inputFragment).commit()
        }
    }
}
