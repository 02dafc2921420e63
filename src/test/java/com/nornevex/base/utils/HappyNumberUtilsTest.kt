package com.nornevex.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class HappyNumberUtilsTest {

    @Test
    fun multiplyGivesTheWholeCoinsThatThePaySheetCompares() {
        assertEquals(12.5, HappyNumberUtils.multiply("12.5", "1"), 0.0)
        assertEquals(12, HappyNumberUtils.multiply("12.5", "1").toInt())
        // A balance stored as "120.0" covers a price of "120".
        assertEquals(HappyNumberUtils.multiply("120", "1").toInt(), HappyNumberUtils.multiply("120.0", "1").toInt())
        assertEquals(0.3, HappyNumberUtils.multiply("0.1", "3"), 0.0)
        // An unknown balance or price counts as 0.
        assertEquals(0.0, HappyNumberUtils.multiply(null, "1"), 0.0)
        assertEquals(0.0, HappyNumberUtils.multiply("", "1"), 0.0)
        assertEquals(0.0, HappyNumberUtils.multiply("abc", "1"), 0.0)
    }
}
