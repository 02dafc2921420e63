/*
 * Holds one subscription offer: its offer token, product id, display texts and optional
 * ProductDetails, made Serializable.
 */
package com.nornevex.base.billing

import com.android.billingclient.api.ProductDetails

import java.io.Serializable

data class VipBean(
    var offerToken: String,
    var price:String?,
    var priceLine:String?,
    var title: String?,
    var titleTag: String?,
    var des:String?,
    val pid: String,
    val total: String="",
    var productDetails: ProductDetails? = null
): Serializable
