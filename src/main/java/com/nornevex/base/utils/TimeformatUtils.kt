/*
 * Formats times in ms as local date-time text, and works out a subscription's end by adding its
 * plan's months to the purchase time.
 */
package com.nornevex.base.utils

import com.nornevex.base.billing.VipBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeformatUtils {

    /**
     * A time in ms as local "yyyy-MM-dd HH:mm:ss", the form the server gives its records' times in.
     */
    fun stampToDate(time: Long): String {
        // A new formatter is made on every call, because SimpleDateFormat isn't thread-safe.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
    }

    /**
     * When a subscription bought at purchaseTime ends: the plan is the one in vipList whose pid is
     * productId, and its term is the number of months its title names (e.g. "6個月"). An unknown
     * plan gives the purchase time itself.
     */
    fun getVipDate(productId: String?, vipList: List<VipBean>, purchaseTime: Long): String {
        // All digits in the title are joined and parsed, e.g. "12個月" gives 12; a title without
        // digits gives 0.
        val months = vipList.firstOrNull { it.pid == productId }?.title
            ?.filter { it.isDigit() }?.toIntOrNull() ?: 0
        val end = Calendar.getInstance().apply {
            timeInMillis = purchaseTime
            // Adding months keeps the day of the month, and clamps it when the target month is
            // shorter.
            add(Calendar.MONTH, months)
        }
        return stampToDate(end.timeInMillis)
    }
}
