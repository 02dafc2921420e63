/*
 * Checks the Byte and Short rotations: bits leaving one end re-enter at the other, and counts wrap
 * modulo the width. For instance, 0x81 is 1000_0001, and rotating it left by 1 gives 0000_0011,
 * which is 0x03.
 */
package app.stdlib

import app.stdlib.BitwiseOps.Companion.rotateLeft
import app.stdlib.BitwiseOps.Companion.rotateRight
import org.junit.Assert.assertEquals
import org.junit.Test

class BitwiseOpsTest {

    @Test
    fun byteRotationsCarryTheHighBitsAroundAndCountModuloTheWidth() {
        assertEquals(0x03.toByte(), 0x81.toByte().rotateLeft(1))
        assertEquals(0x81.toByte(), 0x03.toByte().rotateRight(1))
        assertEquals(0x03.toByte(), 0x81.toByte().rotateLeft(9))
        // Left by -1 equals right by 1, which gives 1100_0000.
        assertEquals(0xC0.toByte(), 0x81.toByte().rotateLeft(-1))
        assertEquals(0x81.toByte(), 0x81.toByte().rotateRight(0))
    }

    @Test
    fun shortRotationsCarryTheHighBitsAroundAndCountModuloTheWidth() {
        assertEquals(0x0003.toShort(), 0x8001.toShort().rotateLeft(1))
        assertEquals(0x8001.toShort(), 0x0003.toShort().rotateRight(1))
        // 17 is 16 plus 1, so it matches a rotation by 1.
        assertEquals(0x0003.toShort(), 0x8001.toShort().rotateLeft(17))
        assertEquals(0x1234.toShort(), 0x1234.toShort().rotateRight(16))
    }
}
