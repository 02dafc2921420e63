package com.nornevex.profile.recharge

import com.nornevex.base.utils.TimeformatUtils
import com.nornevex.profile.model.RechargeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** How long each VIP plan of RechargeUtils lasts from the purchase, by the product id bought. */
class VipDateTest {

    @Test
    fun eachPlanEndsTheMonthsItNamesAfterThePurchase() {
        val plans = RechargeUtils.getVIPList()
        val bought = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 31, 10, 0, 0) }.timeInMillis
        fun end(productId: String) = TimeformatUtils.getVipDate(productId, plans, bought)

        assertEquals("2025-01-31 10:00:00", end("subscription_12_months"))
        assertEquals("2024-07-31 10:00:00", end("subscription_6_months"))
        // A month after 31 January is the last day of February.
        assertEquals("2024-02-29 10:00:00", end("subscription_monthly"))
        // A product that is no plan gives the purchase time itself.
        assertEquals("2024-01-31 10:00:00", end("1000_coins"))
    }
}
