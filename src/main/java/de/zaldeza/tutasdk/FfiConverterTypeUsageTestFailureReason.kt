/*
 * Encodes UsageTestFailureReason as a 4-byte tag equal to the constant's position plus one.
 * Reordering the constants therefore changes the encoding.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeUsageTestFailureReason: FfiConverterRustBuffer<UsageTestFailureReason> {
    override fun read(buf: ByteBuffer) = try {
        // Tags are 1-based ordinals; 0 or one past the last constant throws.
        UsageTestFailureReason.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        // The index error is kept as the cause.
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: UsageTestFailureReason) = 4UL

    override fun write(value: UsageTestFailureReason, buf: ByteBuffer) {
        // The first constant is written as 1; read maps it back to index 0.
        buf.putInt(value.ordinal + 1)
    }
}
