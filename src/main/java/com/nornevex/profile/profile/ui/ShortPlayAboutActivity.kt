/*
 * About screen that shows the app version and opens the user agreement or privacy policy through
 * HappyRouter.toWebView, with a localized page title. initView fills in the version and wires the
 * two links. onCreate sets a transparent bar, the header title and a back button that finishes the
 * activity.
 */
package com.nornevex.profile.profile.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.base.router.HappyRouter
import com.nornevex.base.utils.HappyAppUtils
import com.nornevex.base.utils.setClick
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ActivityAboutBinding

/**
 * The ARouter path lets other modules open this screen by its route string.
 */
@Route(path = "/user/about")
class ShortPlayAboutActivity :
    BaseViewBindingActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    private fun openPrivacyPolicy(activity: ShortPlayAboutActivity, view: View) {
        HappyRouter.toWebView(getString(R.string.str_privacy_policy),"https://policy.example/privacy")
    }

    private fun openUserAgreement(activity: ShortPlayAboutActivity, view: View) {
        HappyRouter.toWebView(getString(R.string.str_user_agreement),"https://policy.example/user-agreement")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvVersionName.text = HappyAppUtils.getAppVersionName(this)

        // textView3 acts as the user agreement link and tvPrivacy as the privacy link.
        binding.textView3.setOnClickListener {
            openUserAgreement(this, it)
        }
        binding.tvPrivacy.setOnClickListener {
            openPrivacyPolicy(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).transparentBar().hideBar(BarHide.FLAG_SHOW_BAR).init()

        // The header is an included layout, so its title and back views are looked up with the
        // base module's ids.
        binding.include3.findViewById<TextView>(com.nornevex.base.R.id.tvTitle).text = getString(R.string.str_about)

        binding.include3.findViewById<View>(com.nornevex.base.R.id.ivBack).setClick {
            finish()
        }
    }

}
