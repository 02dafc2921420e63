/*
 * Opens each user-module screen by its route path from HappyRouterActivityPath.User; routes that
 * take arguments attach them as extras under fixed keys.
 */
package com.nornevex.base.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the user screens through their routes, with the extras each screen reads.
 */
object HappyRouter {

    fun toRecharge() {
        // navigation() without a context uses the one ARouter was initialized with, which the base
        // module sets up at startup.
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_RECHARGE).navigation()
    }

    fun toOpenVip() {
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_VIP).navigation()
    }

    fun toFollow() {
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_FOLLOW).navigation()
    }

    fun toHistory() {
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_HISTORY).navigation()
    }

    fun toFeedback() {
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_MY_FEEDBACK).navigation()
    }

    fun toAbout() {
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_ABOUT).navigation()
    }

    /**
     * CommentH5Activity shows title in its bar and loads url.
     */
    fun toWebView(title: String, url: String) {
        // The keys "title" and "url" must match the names the target screen reads; a key it
        // doesn't read is ignored.
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_WEBVIEW)
            .withString("title", title)
            .withString("url", url)
            .navigation()
    }

    /**
     * type 0 lists the coin records, 1 the VIP purchase.
     */
    fun toMoneyDetail(type: Int) {
        // detailType is passed through unchecked; only 0 and 1 have a meaning described here.
        ARouter.getInstance().build(HappyRouterActivityPath.User.PAGER_RECHARGE_DETAIL)
            .withInt("detailType", type)
            .navigation()
    }
}
