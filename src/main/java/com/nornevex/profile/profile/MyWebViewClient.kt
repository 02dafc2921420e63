package com.nornevex.profile.profile

import android.webkit.WebViewClient

/**
 * The web page's client: with no overrides, links the page opens load in the same WebView rather
 * than in a browser.
 */
class MyWebViewClient : WebViewClient()
