/*
 * Shows a web page in a WebView, with the title and URL taken from intent extras and a header back
 * button that closes the screen. initView reads the extras, fills the header, attaches the custom
 * clients and settings, and then loads the URL. onCreate makes the bars transparent after the base
 * creation runs.
 */
package com.nornevex.profile.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.base.BaseViewBindingActivity
import com.nornevex.base.utils.setClick
import com.nornevex.profile.databinding.ActivityCommenth5Binding

/**
 * webview展示
 */
@Route(path = "/user/commentWebView")
class CommentH5Activity :BaseViewBindingActivity<ActivityCommenth5Binding>(ActivityCommenth5Binding::inflate) {

    var mUrl = ""
    var mTitle = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing extra gives an empty title or URL rather than null.
        mTitle = intent?.getStringExtra("title") ?: ""
        mUrl = intent?.getStringExtra("url") ?: ""
        binding.include4.findViewById<View>(com.nornevex.base.R.id.ivBack).setClick {
            finish()
        }
        binding.include4.findViewById<TextView>(com.nornevex.base.R.id.tvTitle).text =mTitle

        binding.webView.webChromeClient = MyWebChromeClient()
        binding.webView.webViewClient = MyWebViewClient()
        val settings: WebSettings = binding.webView.settings
        // JavaScript and DOM storage are enabled so that pages relying on scripts and web storage
        // can run.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.domStorageEnabled = true
        // These later calls override the zoom settings above, so zoom ends up disabled.
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        binding.webView.loadUrl(mUrl)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this,false).transparentBar().hideBar(BarHide.FLAG_SHOW_BAR).init()
    }



}
