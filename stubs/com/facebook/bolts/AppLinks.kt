/*
 * Stand-in for the Facebook SDK's bolts AppLinks (com.facebook.bolts): part of the Facebook SDK, which
 * can't be had on this host. It reads an App Link from the launching intent: the "al_applink_data" bundle
 * and the "extras" bundle inside it.
 */
package com.facebook.bolts

import android.content.Intent
import android.os.Bundle

object AppLinks {
    private const val KEY_APP_LINK_DATA = "al_applink_data"
    private const val KEY_EXTRAS = "extras"

    @JvmStatic
    fun getAppLinkData(intent: Intent): Bundle? = intent.getBundleExtra(KEY_APP_LINK_DATA)

    @JvmStatic
    fun getAppLinkExtras(intent: Intent): Bundle? = getAppLinkData(intent)?.getBundle(KEY_EXTRAS)
}
