/*
 * Stand-in for Google Play Billing's SkuDetails and ProductDetails (com.android.billingclient.api): Google
 * Play's billing service can't be had on this host. The stand-in BillingClient describes each product it is
 * asked about from the product id and type asked for; it knows no price. A subscription gets one offer
 * (its base plan), whose token names the product.
 */
package com.android.billingclient.api

class SkuDetails internal constructor(val sku: String)

/**
 * No oneTimePurchaseOfferDetails here, so an in-app product carries no offer or price at all.
 */
class ProductDetails internal constructor(val productId: String, val productType: String) {

    class SubscriptionOfferDetails internal constructor(val offerToken: String)

    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        if (productType == BillingClient.ProductType.SUBS) listOf(SubscriptionOfferDetails("$productId:base")) else null
}
