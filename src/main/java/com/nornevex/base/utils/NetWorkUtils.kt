/*
 * Checks whether the device has a connected network, using the older NetworkInfo API.
 */
package com.nornevex.base.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {

    /**
     * True when the active network is connected; false with no active network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network compares as not true, which gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
