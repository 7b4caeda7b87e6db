/*
 * Encodes TemplateGroupFailureReason as a 4-byte tag equal to the constant's position plus one.
 * Reordering the constants therefore changes the encoding.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeTemplateGroupFailureReason: FfiConverterRustBuffer<TemplateGroupFailureReason> {
    override fun read(buf: ByteBuffer) = try {
        // Tags are 1-based ordinals; 0 or one past the last constant throws.
        TemplateGroupFailureReason.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        // The index error is kept as the cause.
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: TemplateGroupFailureReason) = 4UL

    override fun write(value: TemplateGroupFailureReason, buf: ByteBuffer) {
        // The first constant is written as 1, so a tag of 0 never comes from this method.
        buf.putInt(value.ordinal + 1)
    }
}
