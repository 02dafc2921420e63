/*
 * Checks whether the user holds an active subscription and publishes the answer. query launches on
 * the main-thread scope and asks the client from BillingClientLifecycle for purchases of type
 * subs. If none are found, it clears AppConfig's VIP fields; otherwise it passes each purchase to
 * handlePurchase. handlePurchase writes AppConfig.vipState, AppConfig.purchase and isVip together,
 * so observers of isVip and readers of AppConfig see the same state.
 */
package com.nornevex.base.billing

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.nornevex.base.config.AppConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class VipViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Looked up on every access rather than stored, so each use gets whatever instance getInstance
     * returns for the application.
     */
    val billingClientLifecycle: BillingClientLifecycle
        get() = BillingClientLifecycle.getInstance(getApplication())
    /**
     * Set with postValue from billing callbacks; a non-OK result or a null list posts nothing and
     * leaves the last value in place.
     */
    var isVip: MutableLiveData<Boolean> = MutableLiveData()

    fun query() {
        uiScope.launch {
            val billingClient = billingClientLifecycle.billingClient
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build()
            ) { result, purchases ->
                if (result.responseCode == BillingResponseCode.OK && purchases != null) {
                    // With several purchases, each acknowledgement answers on its own, so isVip
                    // ends with whichever result arrives last.
                    if (purchases.size == 0) {
                        AppConfig.vipState = false
                        AppConfig.purchase = null
                        isVip.postValue(false)
                    } else {
                        for (purchase in purchases) {
                            handlePurchase(
                                purchase
                            )
                        }
                    }
                }
            }
        }
    }


    private fun handlePurchase(purchase: Purchase) {
        // Pending or other states are skipped, so they post nothing and leave AppConfig unchanged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // An unacknowledged purchase counts as VIP only once acknowledgement returns OK; any
            // other code posts false but leaves AppConfig untouched.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                billingClientLifecycle.billingClient
                    .acknowledgePurchase(acknowledgePurchaseParams) { result ->
                        if (result.responseCode == BillingResponseCode.OK) {
                            AppConfig.vipState = true
                            AppConfig.purchase = purchase
                            isVip.postValue(true)
                        }else{
                            isVip.postValue(false)
                        }
                    }
            } else {
                AppConfig.vipState = true
                AppConfig.purchase = purchase
                isVip.postValue(true)
            }
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Main runs
     * launched blocks on the main thread.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
}
