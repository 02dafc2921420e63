/*
 * Stand-in for Google Play Billing's Purchase (com.android.billingclient.api): Google Play's billing service
 * can't be had on this host, so the only purchases are those a test records (BillingClient.recordTestPurchase).
 * A purchase is made from its original JSON (the fields the app reads through GPayResult: orderId,
 * packageName, productId or productIds, purchaseTime, purchaseState, purchaseToken, acknowledged) and its
 * signature, and every member reads that JSON.
 */
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    private val json = JSONObject(originalJson)

    val purchaseToken: String get() = json.optString("purchaseToken")

    val purchaseTime: Long get() = json.optLong("purchaseTime")

    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", false)

    /** The JSON's state: 0 is purchased, 4 is pending. */
    val purchaseState: Int
        get() = when (json.optInt("purchaseState", 0)) {
            0 -> PurchaseState.PURCHASED
            4 -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        }

    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
            ?: listOfNotNull(json.optString("productId").takeIf { it.isNotEmpty() })
}
