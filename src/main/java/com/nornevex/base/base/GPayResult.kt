/*
 * Serializable model holding one purchase's order, product, package, state, time, token and
 * acknowledged flag.
 */
package com.nornevex.base.base

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

data class GPayResult(
    val acknowledged: Boolean,
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String
) : BaseModel(), Serializable
