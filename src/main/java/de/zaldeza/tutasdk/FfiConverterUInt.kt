package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * Crosses as a signed Int with the same bits, so values above Int.MAX_VALUE travel as negative
 * Ints and lift back unchanged.
 *
 * @suppress
 */
public object FfiConverterUInt: FfiConverter<UInt, Int> {
    override fun lift(value: Int): UInt {
        return value.toUInt()
    }

    override fun read(buf: ByteBuffer): UInt {
        return lift(buf.getInt())
    }

    override fun lower(value: UInt): Int {
        return value.toInt()
    }

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
