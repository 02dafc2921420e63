/*
 * Feedback screen that shows a support email address and opens a mail app addressed to it.
 * initView wires the Telegram and email rows. onCreate sets a transparent bar, the header title, a
 * back button and the displayed address, then records a help-feedback event through
 * EventPointUtil. sendEmail builds a mailto URI and starts a view intent with it.
 */
package com.nornevex.profile.profile.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.base.utils.setClick
import com.nornevex.profile.R
import com.nornevex.profile.databinding.ActivityFeedbackBinding

@Route(path = "/user/myFeedback")
class ShortPlayFeedbackActivity :
    BaseViewBindingActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    private fun onTelegramClick(view: View) {
    }

    /**
     * The same value is shown in tvEmail and used as the mailto recipient, so changing it changes
     * both.
     */
    val email = "support@feedback.example"
    private fun openEmail(activity: ShortPlayFeedbackActivity, view: View) {
        sendEmail(email, "", "")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.rlTelegram.setOnClickListener { onTelegramClick(it) }
        binding.rlEmail.setOnClickListener { openEmail(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).transparentBar().hideBar(BarHide.FLAG_SHOW_BAR).init()
        binding.include2.findViewById<TextView>(com.nornevex.base.R.id.tvTitle).text = getString(R.string.title_feedback)
        binding.include2.findViewById<View>(R.id.ivBack).setClick {
            finish()
        }
        binding.tvEmail.text = email
        // The event fires on every creation, including recreation after a configuration change.
        EventPointUtil.clickHelpFeedback()
    }


    fun sendEmail(recipientEmail: String, subject: String, message: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("mailto:$recipientEmail?subject=$subject&body=$message")
        }
        // If no app can handle mailto, ActivityNotFoundException is printed and the screen stays.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

}
