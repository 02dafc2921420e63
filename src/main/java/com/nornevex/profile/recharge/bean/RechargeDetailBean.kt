package com.nornevex.profile.recharge.bean

import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * One coin record. jzt is the sign ("+" recharge, "-" spending) shown before money.
 */
data class RechargeDetailBean(
    val id: String,
    val user_id: String,
    val money: String,
    val before: String,
    val after: String,
    val memo: String,
    val createtime: String,
    val jzt: String,
    val lx: String,
    val vid: String,
    val out_trade_no: String
) : BaseModel(), Serializable
