package com.nornevex.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.nornevex.base.base.UserData
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.profile.model.ProfileViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock) until [done] holds; the server answers on other threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Logs in through the profile's own view model, by the device id, and gives the stored user. */
fun login(): UserData {
    ProfileViewModel(RuntimeEnvironment.getApplication()).loadUserDetail()
    waitUntil("the login") { HappyUserPreferences.userInfo != null }
    return HappyUserPreferences.userInfo!!.userinfo!!
}

/** Starts the activity that [intent] names, as the system would, and shows it. */
@Suppress("UNCHECKED_CAST")
fun <A : Activity> launch(intent: Intent): A {
    val type = Class.forName(intent.component!!.className) as Class<A>
    return Robolectric.buildActivity(type, intent).setup().get()
}
