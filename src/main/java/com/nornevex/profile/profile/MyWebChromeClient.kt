/*
 * Chrome client for the comment WebView whose progress and title callbacks only defer to the
 * default WebChromeClient behaviour.
 */
package com.nornevex.profile.profile

import android.webkit.WebChromeClient
import android.webkit.WebView

class MyWebChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
