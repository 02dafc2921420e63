/*
 * Serializable model pairing an order ID with its product ID.
 */
package com.nornevex.base.base

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

data class BillingData(
    val orderId: String,
    val productId: String,
):BaseModel(),Serializable
