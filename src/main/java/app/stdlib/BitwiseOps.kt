package app.stdlib

open class BitwiseOps : NumbersBase() {

    companion object {
        /**
         * Returns the result of rotating this value left by [bitCount] bits.
         */
        @kotlin.SinceKotlin(version = "1.6")
        @JvmStatic
        fun Byte.rotateLeft(bitCount: Int): Byte {
            // Only the low 3 bits count, so 9 rotates by 1 and -1 rotates by 7.
            val bits = bitCount and 7
            // The 0xFF mask keeps sign bits out of ushr; 0x81 rotated left by 1 gives 0x03.
            return ((toInt() and 0xFF) ushr (8 - bits) or (toInt() shl bits)).toByte()
        }


        /**
         * Returns the result of rotating this value left by [bitCount] bits.
         */
        @kotlin.SinceKotlin(version = "1.6")
        @JvmStatic
        fun Short.rotateLeft(bitCount: Int): Short {
            // As the Byte form, with 4 count bits and 16-bit width.
            val bits = bitCount and 15
            return ((toInt() and 0xFFFF) ushr (16 - bits) or (toInt() shl bits)).toShort()
        }


        /**
         * Returns the result of rotating this value right by [bitCount] bits.
         */
        @kotlin.SinceKotlin(version = "1.6")
        @JvmStatic
        fun Byte.rotateRight(bitCount: Int): Byte {
            val bits = bitCount and 7
            // With bits 0, the shl 8 part lands above the low byte, so the input returns
            // unchanged.
            return ((toInt() and 0xFF) ushr bits or (toInt() shl (8 - bits))).toByte()
        }


        /**
         * Returns the result of rotating this value right by [bitCount] bits.
         */
        @kotlin.SinceKotlin(version = "1.6")
        @JvmStatic
        fun Short.rotateRight(bitCount: Int): Short {
            val bits = bitCount and 15
            return ((toInt() and 0xFFFF) ushr bits or (toInt() shl (16 - bits))).toShort()
        }


    }


}
