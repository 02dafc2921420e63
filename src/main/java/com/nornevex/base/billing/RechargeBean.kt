package com.nornevex.base.billing

import java.io.Serializable

/**
 * One coin pack; pid is its Play product id and total the coins it credits.
 */
data class RechargeBean(
    var sku: String,
    var offerToken: String,
    var price: String?,
    var priceLine: String?,
    var title: String?,
    var titleTag: String?,
    var des: String?,
    val pid: String,
    val total: String
) : Serializable
