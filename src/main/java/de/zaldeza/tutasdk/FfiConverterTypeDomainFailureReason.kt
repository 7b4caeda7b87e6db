/*
 * Reads and writes DomainFailureReason as a one-based four-byte int, 1 meaning the first constant;
 * any value outside 1 to the constant count is turned into a RuntimeException.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

internal object FfiConverterTypeDomainFailureReason : FfiConverterRustBuffer<DomainFailureReason> {
    override fun read(buf: ByteBuffer) = try {
        DomainFailureReason.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DomainFailureReason) = 4UL

    override fun write(value: DomainFailureReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
