/*
 * Shows a short toast with the given text.
 */
package com.nornevex.base.utils

import android.content.Context
import android.widget.Toast

object AppToast {

    fun show(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
