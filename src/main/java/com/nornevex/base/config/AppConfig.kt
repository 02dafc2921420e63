/*
 * Holds app-wide legal page links and a support address, plus a mutable VIP flag and an optional
 * billing Purchase that any caller can read or overwrite.
 */
package com.nornevex.base.config

import com.android.billingclient.api.Purchase

object AppConfig {
    //用户协议
    const val useragreement: String = "https://legal.example/user-agreement"

    //隐私政策
    const val privacypolicy: String = "https://legal.example/privacy-policy"

    const val email: String = "support@app.example"

    var vipState:Boolean=false
    var purchase:Purchase?=null
}
