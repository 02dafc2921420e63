/*
 * Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.internal), what
 * CallbackManager.Factory.create returns: Facebook's login and share dialogs can't be had on this host.
 * An activity result is taken by the callback registered for its request code; nothing here starts a
 * Facebook dialog, so no callback is registered and every result is left to the app.
 */
package com.facebook.internal

import android.content.Intent
import com.facebook.CallbackManager

class CallbackManagerImpl : CallbackManager {

    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    private val callbacks = HashMap<Int, Callback>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false
}
