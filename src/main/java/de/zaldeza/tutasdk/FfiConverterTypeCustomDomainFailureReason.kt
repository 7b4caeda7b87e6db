/*
 * Maps CustomDomainFailureReason to a four-byte int of ordinal plus one and back, so reordering
 * the enum's constants changes the values written to the buffer.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

internal object FfiConverterTypeCustomDomainFailureReason : FfiConverterRustBuffer<CustomDomainFailureReason> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 becomes index -1 and falls into the catch.
        CustomDomainFailureReason.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CustomDomainFailureReason) = 4UL

    override fun write(value: CustomDomainFailureReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
