package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Factory.create returns a new instance on every call, so a result is handled only by the instance
 * it is passed to.
 */
interface CallbackManager {

    /**
     * Passes an activity result to this CallbackManager.
     *
     * @param requestCode  The request code that specifies the return intent
     * @param resultCode   The result of the operation
     * @param data         The intent containing the result data.
     * @return true if this CallbackManager handled the request.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Factory class that creates the CallbackManager instance.
     */
    object Factory {
        /**
         * Creates a new CallbackManager instance.
         *
         * @return The created CallbackManager instance.
         */
        @JvmStatic
        fun create(): CallbackManager =
            CallbackManagerImpl()
    }

    /**
     * Bundles the three onActivityResult arguments into one value; as a data class it compares
     * equal only when all three fields match.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )
}
