/*
 * Converts a nullable IdTuple to and from a byte buffer: a flag byte (0 for null, 1 for present),
 * then the tuple's own encoding only when present.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
object FfiConverterOptionalTypeIdTuple: FfiConverterRustBuffer<IdTuple?> {
    override fun read(buf: ByteBuffer): IdTuple? {
        // Any nonzero flag byte counts as present, so only 0 yields null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeIdTuple.read(buf)
    }

    override fun allocationSize(value: IdTuple?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeIdTuple.allocationSize(value)
        }
    }

    override fun write(value: IdTuple?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeIdTuple.write(value, buf)
        }
    }
}
