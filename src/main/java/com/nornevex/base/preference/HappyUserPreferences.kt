/*
 * Stores the signed-in user as Gson JSON under one key and a boolean setting under another, in one
 * private preferences file.
 */
package com.nornevex.base.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.nornevex.base.base.UserInfoEntity
import com.nornevex.base.global.HappyApplicationContext

/**
 * The signed-in user and the user's settings, kept in SharedPreferences so they outlive the
 * process. Nothing is held in memory: every read comes from the stored values, so a changed
 * object must be written back with updateUserInfo. Needs HappyApplicationContext's context.
 */
object HappyUserPreferences {

    private const val NAME = "happy_user_preferences"
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_AUTO_BUY_NEXT_EPISODE = "auto_buy_next_episode"

    private val gson = Gson()

    /**
     * Looked up on every access, not cached, so it works as soon as the context is set; the system
     * hands back the same object for the same name.
     */
    private val preferences: SharedPreferences
        get() = HappyApplicationContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * The user from the last login, or null before the first one.
     */
    val userInfo: UserInfoEntity?
        get() = preferences.getString(KEY_USER_INFO, null)?.let {
            // Malformed stored JSON makes Gson throw instead of returning null.
            gson.fromJson(it, UserInfoEntity::class.java)
        }

    /**
     * Null removes the stored user.
     */
    fun updateUserInfo(userInfo: UserInfoEntity?) {
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after this sees the new user.
        preferences.edit().apply {
            if (userInfo == null) remove(KEY_USER_INFO) else putString(KEY_USER_INFO, gson.toJson(userInfo))
        }.apply()
    }

    /**
     * Off until the user turns it on: a paid next episode is then bought with coins when it starts.
     */
    var autoBuyNextEpisode: Boolean
        get() = preferences.getBoolean(KEY_AUTO_BUY_NEXT_EPISODE, false)
        set(value) = preferences.edit().putBoolean(KEY_AUTO_BUY_NEXT_EPISODE, value).apply()
}
