package com.nornevex.profile

import com.nornevex.base.base.UserData
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.profile.model.ProfileViewModel
import com.nornevex.testing.waitFor
import org.robolectric.RuntimeEnvironment

/** Logs in through the profile's own view model, by the device id, and gives the stored user. */
fun login(): UserData {
    ProfileViewModel(RuntimeEnvironment.getApplication()).loadUserDetail()
    waitFor("the login") { HappyUserPreferences.userInfo != null }
    return HappyUserPreferences.userInfo!!.userinfo!!
}
