package com.nornevex.base.base

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * ================================================
 * 描述：订单id实体
 *
 * ================================================
 */
data class OrderEntity(
    val out_trade_no: String,
    val id: String
) : BaseModel(), Serializable
