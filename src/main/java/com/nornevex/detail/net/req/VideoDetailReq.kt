/*
 * A mutable, serializable holder for video detail request parameters; uid and token are read from
 * the stored user info when the object is built.
 */
package com.nornevex.detail.net.req

import com.nornevex.base.preference.HappyUserPreferences

import java.io.Serializable

class VideoDetailReq : Serializable {
    //单独存在
    var page: Int = 0

    /**
     * If any link in this chain is null, toString() gives the text "null" rather than a Kotlin
     * null.
     */
    var uid = HappyUserPreferences.userInfo?.userinfo?.id.toString()
    var vid = ""
    var token = HappyUserPreferences.userInfo?.userinfo?.token.toString()
    var mid = ""

}
