/*
 * Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.internal), what
 * CallbackManager.Factory.create returns: Facebook's login and share dialogs can't be had on this host.
 * Nothing here starts a Facebook dialog, so every activity result is left to the app.
 */
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager {

    /**
     * Always false, and there is no registerCallback, unlike the SDK's, which hands results to
     * registered callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
