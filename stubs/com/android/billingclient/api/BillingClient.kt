/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api): Google Play's billing
 * service can't be had on this host. Only the members the app calls. It connects, describes each product
 * it is asked about (from the product id and type asked for; it knows no prices), and answers unpaid: the
 * account holds no purchases, and a billing flow ends as USER_CANCELED with no purchase.
 *
 * Test-only entries: recordTestPurchase(productType, purchase) records a purchase on the account as if
 * Google Play had completed it; it is reported at once to the PurchasesUpdatedListener of every connected
 * client and is found by later queryPurchasesAsync calls for that product type. clearTestPurchases() forgets
 * all of them. Nothing in the app calls these. Answers are given on the caller's thread, except the end of a
 * billing flow, which comes through the main looper after launchBillingFlow returns.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases = false

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = apply { pendingPurchases = true }

        fun build(): BillingClient {
            val listener = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            require(pendingPurchases) { "Pending purchases for one-time products must be supported." }
            return BillingClient(listener)
        }
    }

    @Volatile
    var isReady: Boolean = false
        private set

    /**
     * Connects at once and reports OK on the caller's thread before returning, whereas the library
     * binds to the Play service and answers later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        synchronized(connected) { connected.add(this) }
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
        synchronized(connected) { connected.remove(this) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!isReady) return listener.onSkuDetailsResponse(disconnected(), null)
        // Every id asked for gets a description, even one that names no product; the library
        // leaves unknown ids out of the list.
        val details = params.skusList.map { SkuDetails(it) }
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) return listener.onProductDetailsResponse(disconnected(), emptyList())
        // Likewise every requested product is described, whatever its id or type.
        val details = params.productList.map { ProductDetails(it.productId, it.productType) }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(disconnected(), emptyList())
        val owned = synchronized(account) { account.filter { it.first == params.productType }.map { it.second } }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        if (!isReady) return listener.onAcknowledgePurchaseResponse(disconnected())
        val found = synchronized(account) {
            val i = account.indexOfFirst { it.second.purchaseToken == params.purchaseToken }
            if (i >= 0) {
                val (type, p) = account[i]
                val json = JSONObject(p.originalJson).put("acknowledged", true).toString()
                account[i] = type to Purchase(json, p.signature)
            }
            i >= 0
        }
        listener.onAcknowledgePurchaseResponse(
            BillingResult(if (found) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    /** Shows no payment sheet: the flow is accepted and then ends cancelled, with no purchase. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        if (params.skuDetails == null && params.productDetailsParamsList.isEmpty()) {
            return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product to buy.")
        }
        Handler(Looper.getMainLooper()).post {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.")

    companion object {
        /** The Google Play account's purchases: (product type, purchase). Filled only by recordTestPurchase. */
        private val account = mutableListOf<Pair<String, Purchase>>()
        private val connected = mutableListOf<BillingClient>()

        // The context is ignored here; the library binds to Google Play through it.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newBuilder(context: Context): Builder = Builder()

        /** Test only: records [purchase] of [productType] on the account and reports it to connected clients. */
        @JvmStatic
        fun recordTestPurchase(productType: String, purchase: Purchase) {
            synchronized(account) {
                account.removeAll { it.second.purchaseToken == purchase.purchaseToken }
                account.add(productType to purchase)
            }
            val clients = synchronized(connected) { connected.toList() }
            clients.forEach { it.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase)) }
        }

        /** Test only: forgets every recorded purchase. */
        @JvmStatic
        fun clearTestPurchases() {
            synchronized(account) { account.clear() }
        }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    /**
     * Nothing here ever calls onBillingServiceDisconnected, so the connection never drops as it
     * can with the library.
     */
    fun onBillingServiceDisconnected() {}
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
