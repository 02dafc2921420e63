/*
 * Multiplies two numbers given as text using BigDecimal and returns a double.
 */
package com.nornevex.base.utils

import java.math.BigDecimal

object HappyNumberUtils {

    /**
     * The exact product of two decimal strings, e.g. "12.5" times "1" is 12.5. A missing or
     * non-numeric value counts as 0, so an unknown balance or price compares as 0.
     */
    fun multiply(v1: String?, v2: String?): Double {
        return toDecimal(v1).multiply(toDecimal(v2)).toDouble()
    }

    private fun toDecimal(value: String?): BigDecimal {
        // Whitespace is trimmed first, so " 3 " reads as 3.
        return value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
}
