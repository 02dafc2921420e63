/*
 * Wraps one Play Billing client shared by the whole app. Screens register it as a lifecycle
 * observer, and a count of owners that are created but not yet destroyed decides when to connect
 * and when to disconnect. Product details, owned purchases and newly bought purchases reach
 * screens through LiveData fields posted from the billing callbacks, so observers get them on the
 * main thread whichever thread a callback ran on. Purchases arrive by two paths,
 * onPurchasesUpdated after a billing flow and checkPurchases at any later time, and both feed the
 * same event. The instance is a process-wide singleton tied to the Application it was built with.
 */
package com.nornevex.base.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

/**
 * One Google Play billing client for the whole app. Each screen that adds this as a lifecycle observer
 * keeps the client connected from its creation until its destruction; the connection ends when the
 * last of them is destroyed.
 */
class BillingClientLifecycle private constructor(private val application: Application) :
    LifecycleEventObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * The purchases that Google Play reports, handed once to the screen observing them.
     */
    val purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()

    /**
     * The purchases owned, as last reported or queried.
     */
    val purchases = MutableLiveData<MutableList<Purchase>>()

    /**
     * The details of each queried product, by product id.
     */
    val skusWithSkuDetails = MutableLiveData<MutableMap<String, SkuDetails>?>()

    /**
     * Built once with this object as the purchase listener, so the result of every billing flow
     * lands in onPurchasesUpdated; the library requires enablePendingPurchases before build.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Counts the lifecycle owners between ON_CREATE and ON_DESTROY; it is only changed from
     * lifecycle callbacks.
     */
    private var owners = 0

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                owners++
                if (!billingClient.isReady) {
                    // A connection is started only when the client is not ready, so a second
                    // screen created while connected reuses the open connection.
                    billingClient.startConnection(this)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                owners--
                if (owners == 0 && billingClient.isReady) {
                    // Ends the connection only when the count is back at zero: two screens created
                    // and one destroyed leaves 1, and the connection stays open.
                    billingClient.endConnection()
                }
            }
            else -> {}
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
    }

    /**
     * Setup results and disconnections are only logged; nothing retries here, and the next
     * ON_CREATE reconnects if the client is not ready.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    /**
     * Queries the details of the in-app products [productIds] into [skusWithSkuDetails].
     */
    fun querySkuDetails(productIds: List<String>) {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.ProductType.INAPP)
            .setSkusList(productIds)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK && skuDetailsList != null) {
                // Replaces the whole map, keyed by sku: ids [a, b] give {a: detailsA, b:
                // detailsB}, and an id that Play doesn't return is simply absent.
                skusWithSkuDetails.postValue(skuDetailsList.associateByTo(HashMap()) { it.sku })
            } else {
                Log.e(TAG, "querySkuDetails: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Queries the in-app purchases owned into [purchases] and reports those not yet acknowledged through
     * [purchaseUpdateEvent], so that a purchase finished while no screen listened is still handled.
     */
    fun checkPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // The full owned list replaces purchases, whether acknowledged or not.
                purchases.postValue(purchaseList.toMutableList())
                // Only PURCHASED purchases that are not yet acknowledged are sent again; pending
                // purchases and ones already acknowledged are left out.
                val open = purchaseList.filter {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
                }
                // Nothing is posted for an empty result, so observers aren't woken with nothing to
                // handle.
                if (open.isNotEmpty()) {
                    purchaseUpdateEvent.postValue(open)
                }
            } else {
                Log.e(TAG, "checkPurchases: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Starts Google Play's billing flow; the purchase, if any, comes through [purchaseUpdateEvent].
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        val billingResult = billingClient.launchBillingFlow(activity, params)
        Log.d(TAG, "launchBillingFlow: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Only the code is returned; OK means the flow was shown, not that anything was bought.
        return billingResult.responseCode
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            // With OK but a null list, nothing is posted.
            BillingResponseCode.OK -> if (purchases != null) {
                this.purchases.postValue(purchases.toMutableList())
                // Unlike checkPurchases, acknowledged purchases are not filtered out here; pending
                // ones are, and show up only in purchases.
                val done = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (done.isNotEmpty()) {
                    purchaseUpdateEvent.postValue(done)
                }
            }
            BillingResponseCode.USER_CANCELED -> Log.i(TAG, "onPurchasesUpdated: the user cancelled the purchase")
            else -> Log.e(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    companion object {
        private const val TAG = "BillingLifecycle"

        /**
         * Volatile so that a value written under the lock is visible to any reader.
         */
        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /** One instance for the application's process (a test host makes a new application per test). */
        fun getInstance(application: Application): BillingClientLifecycle =
            synchronized(this) {
                // Reused only for the same Application object; a different Application replaces
                // the stored instance with a new one.
                INSTANCE?.takeIf { it.application === application }
                    ?: BillingClientLifecycle(application).also { INSTANCE = it }
            }
    }
}
