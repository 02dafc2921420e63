/*
 * Logs analytics events with fixed names, one method per user action, through the shared
 * FireBaseUtils instance. Each method builds a fresh Bundle and passes it to fireBaseEvent.
 * Nothing reaches Firebase unless FireBaseUtils.init ran first.
 */
package com.example.firebase.eventPoint

import android.os.Bundle

object EventPointUtil {
    //打开app
    fun startApp() {
        // Analytics reports group events by this exact string, so changing it starts a separate
        // event.
        FireBaseUtils.instance.fireBaseEvent("start_app", Bundle().apply {
            putString("", "")
        })
    }

    //进入主页面
    fun enterMainPage() {
        FireBaseUtils.instance.fireBaseEvent("home_page", Bundle().apply {
            putString("", "")
        })
    }

    /**
     * The method and event names differ, because profile clicks are logged as "click_mine".
     */
    fun clickProfile() {
        FireBaseUtils.instance.fireBaseEvent("click_mine", Bundle().apply {
            putString("", "")
        })
    }

    fun clickShareFriend() {
        FireBaseUtils.instance.fireBaseEvent("share_friends", Bundle().apply {
            putString("", "")
        })
    }


    fun playVideos() {
        FireBaseUtils.instance.fireBaseEvent("play_videos", Bundle().apply {
            putString("", "")
        })
    }

    // history
    fun clickWatchHistory() {
        // Watch-history clicks are reported under "view_records", not under a name containing
        // history.
        FireBaseUtils.instance.fireBaseEvent("view_records", Bundle().apply {
            putString("", "")
        })
    }

    // recharge click
    fun clickRecharge() {
        FireBaseUtils.instance.fireBaseEvent("click_recharge", Bundle().apply {
            putString("", "")
        })
    }

    // subscribe
    fun clickSubscribe() {
        FireBaseUtils.instance.fireBaseEvent("click_subscribe", Bundle().apply {
            putString("", "")
        })
    }

    // 我的追剧
    fun clickMyTrack() {
        // Tracked-series clicks are reported under "my_tracking".
        FireBaseUtils.instance.fireBaseEvent("my_tracking", Bundle().apply {
            putString("", "")
        })
    }

    // help and feedback
    fun clickHelpFeedback() {
        FireBaseUtils.instance.fireBaseEvent("help_feedback", Bundle().apply {
            putString("", "")
        })
    }

    // clear cache
    fun clickClearCache() {
        FireBaseUtils.instance.fireBaseEvent("clear_cache", Bundle().apply {
            putString("", "")
        })
    }

}
