/*
 * Converts ByRuleType to and from an Int tag equal to its ordinal plus one.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterTypeByRuleType: FfiConverterRustBuffer<ByRuleType> {
    override fun read(buf: ByteBuffer) =
        try {
            // Tag 3 maps to values()[2]; tag 0, or a tag past the last constant, becomes a
            // RuntimeException.
            ByRuleType.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: ByRuleType) = 4UL

    override fun write(value: ByRuleType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
