/*
 * Builds Purchase objects for BillingClient.recordTestPurchase, and counts billing flows that
 * ended unpaid by reading ShadowLog's BillingLifecycle tag. payForPack uses that count on the
 * recharge screen to wait for exactly one more unpaid end.
 */
package com.nornevex.testing

import com.android.billingclient.api.Purchase
import com.nornevex.profile.recharge.ShortPlayRechargeActivity
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The billing flows that ended with no purchase, as the app's billing client logs them. */
fun cancelledFlows() = ShadowLog.getLogsForTag("BillingLifecycle").count { "cancelled" in it.msg }

/**
 * A Google Play purchase of [productId], for BillingClient.recordTestPurchase; [state] is the purchase
 * JSON's state, 0 purchased and 4 pending.
 */
fun purchase(productId: String, token: String, time: Long = System.currentTimeMillis(), state: Int = 0) = Purchase(
    JSONObject().put("orderId", "GPA.$token").put("packageName", RuntimeEnvironment.getApplication().packageName)
        .put("productId", productId).put("purchaseTime", time).put("purchaseState", state)
        .put("purchaseToken", token).put("acknowledged", false).toString(),
    "signature-$token",
)

/** On the recharge screen, chooses pack [index] and pays: the server makes an order, Google Play's flow ends unpaid. */
fun ShortPlayRechargeActivity.payForPack(index: Int) {
    val list = binding.rvRecharge
    // All five packs must be in the adapter before a position can be scrolled to.
    waitFor("the packs") { list.adapter?.itemCount == 5 }
    list.scrollToPosition(index)
    // scrollToPosition takes effect on the next layout, so the wait lets the row be laid out
    // before its view holder is used.
    waitFor("pack $index") { list.findViewHolderForAdapterPosition(index) != null }
    list.findViewHolderForAdapterPosition(index)!!.itemView.tap()
    // The count is taken before paying, so the wait looks for one more ended flow, whatever ended
    // earlier in the test.
    val ended = cancelledFlows()
    binding.tvPay.tap()
    waitFor("the billing flow to end unpaid") { cancelledFlows() == ended + 1 }
}
