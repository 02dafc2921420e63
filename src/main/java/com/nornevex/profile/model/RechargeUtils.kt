/*
 * Builds in-memory offer lists for the purchase screens: coin recharge packs and VIP subscription
 * plans, all from constant values in code. Each call creates and returns a new mutable list, so a
 * caller can change its copy without affecting later calls. Both lists are ordered from the
 * highest price to the lowest.
 */
package com.nornevex.profile.model

import com.nornevex.base.billing.RechargeBean
import com.nornevex.base.billing.VipBean

object RechargeUtils {
    /**
     * Returns five packs, from $179.99 down to $7.99. In each pack the last argument equals the
     * base coins plus the bonus, for example 50,000 + 20,000 = 70000 and 16,000 + 4,800 = 20800.
     * The smallest pack has an empty bonus text, so its total equals its base amount of 1000.
     */
    fun getRechargeList(): MutableList<RechargeBean> {
        var list = mutableListOf<RechargeBean>()

        // One var is reassigned to each new bean after the previous one is added, so the order of
        // the add calls sets the order of the list.
        var data = RechargeBean(
            "sku",
            "offerToken",
            "$179.99",
            "priceLine",
            "50,000金幣",
            "titleTag",
            "額外再贈20,000金幣",
            "50000_coins",
            "70000")
        list.add(data)

        data = RechargeBean(
            "sku",
            "offerToken",
            "$79.99",
            "priceLine",
            "16,000金幣",
            "titleTag",
            "額外再贈4800金幣",
            "16000_coins",
            "20800")
        list.add(data)

        data = RechargeBean(
            "sku",
            "offerToken",
            "$49.99",
            "priceLine",
            "8000金幣",
            "titleTag",
            "額外再贈2000金幣",
            "8000_coins",
            "10000")
        list.add(data)

        data = RechargeBean(
            "sku",
            "offerToken",
            "$19.99",
            "priceLine",
            "3000金幣",
            "titleTag",
            "額外再贈600金幣",
            "3000_coins",
            "3600")
        list.add(data)

        data = RechargeBean(
            "sku",
            "offerToken",
            "$7.99",
            "priceLine",
            "1000金幣",
            "titleTag",
            "",
            "1000_coins",
            "1000")
        list.add(data)
        return list
    }

    /**
     * Returns three plans of 12, 6 and 1 months. Each plan passes the same identifier string as
     * both of its last two arguments.
     */
    fun getVIPList(): MutableList<VipBean> {
        var list = mutableListOf<VipBean>()

        var data = VipBean(
            "offerToken",
            "$179.99",
            "priceLine",
            "12個月",
            "titleTag",
            "海量短劇全部免費看",
            "subscription_12_months",
            "subscription_12_months")
        list.add(data)

        data = VipBean(
            "offerToken",
            "$139.99",
            "priceLine",
            "6個月",
            "titleTag",
            "最新最熱每天更新",
            "subscription_6_months",
            "subscription_6_months")
        list.add(data)

        data = VipBean(
            "offerToken",
            "$79.99",
            "priceLine",
            "1個月",
            "titleTag",
            "海量劇集看到飽",
            "subscription_monthly",
            "subscription_monthly")
        list.add(data)

        return list
    }
}
