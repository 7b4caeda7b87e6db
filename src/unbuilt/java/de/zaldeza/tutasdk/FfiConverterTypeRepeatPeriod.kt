/*
 * Encodes RepeatPeriod as a 4-byte Int equal to its ordinal plus one, so the first constant is
 * written as 1.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeRepeatPeriod: FfiConverterRustBuffer<RepeatPeriod> {
    override fun read(buf: ByteBuffer) = try {
        // A tag of 0, or one above the constant count, gives a bad index, which the catch turns
        // into a RuntimeException.
        RepeatPeriod.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RepeatPeriod) = 4UL

    override fun write(value: RepeatPeriod, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
