/*
 * Stand-in for the Facebook SDK's AppLinkData (com.facebook.applinks): Facebook's deferred deep-link
 * service can't be had on this host, so fetchDeferredAppLinkData always answers that there is no deferred
 * app link (the handler gets null).
 */
package com.facebook.applinks

import android.content.Context
import android.net.Uri

class AppLinkData private constructor(val targetUri: Uri?) {

    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            // Answered at once on the caller's thread, where the SDK answers later from a
            // background thread.
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
