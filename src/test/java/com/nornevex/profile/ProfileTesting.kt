package com.nornevex.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nornevex.base.base.UserData
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.profile.model.ProfileViewModel
import com.nornevex.testing.waitFor
import org.robolectric.RuntimeEnvironment

/** The profile's action row whose title is [title], under [root]. */
fun profileRow(root: View, title: String): View {
    val rows = root.findViewById<LinearLayout>(R.id.itemActionContainer)
    return (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.leftTx).text == title }
}

/** Logs in through the profile's own view model, by the device id, and gives the stored user. */
fun login(): UserData {
    ProfileViewModel(RuntimeEnvironment.getApplication()).loadUserDetail()
    waitFor("the login") { HappyUserPreferences.userInfo != null }
    return HappyUserPreferences.userInfo!!.userinfo!!
}
