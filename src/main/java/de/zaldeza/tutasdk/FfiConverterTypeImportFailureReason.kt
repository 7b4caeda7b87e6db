/*
 * Converts ImportFailureReason to and from a buffer as a single four-byte Int equal to the
 * constant's ordinal plus one.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeImportFailureReason: FfiConverterRustBuffer<ImportFailureReason> {
    override fun read(buf: ByteBuffer) = try {
        // For example, 2 selects the second constant, and 0 gives index -1, which throws.
        ImportFailureReason.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ImportFailureReason) = 4UL

    override fun write(value: ImportFailureReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
