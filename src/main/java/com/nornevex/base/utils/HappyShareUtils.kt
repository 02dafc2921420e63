/*
 * Shares plain text through the system chooser.
 */
package com.nornevex.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object HappyShareUtils {

    /**
     * Opens the system share sheet with text as plain text.
     */
    fun shareTxt(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) {
            // Starting an activity from a context that is not an Activity needs a new task, so the
            // flag is added only in that case.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
