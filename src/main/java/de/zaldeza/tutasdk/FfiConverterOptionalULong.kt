/*
 * Wraps FfiConverterULong to carry a nullable ULong as a presence byte plus, when non-null, the
 * ULong encoding.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalULong: FfiConverterRustBuffer<ULong?> {
    override fun read(buf: ByteBuffer): ULong? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterULong.read(buf)
    }

    override fun allocationSize(value: ULong?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // Null costs exactly 1 byte; a present value costs 1 byte more than FfiConverterULong
            // reports for it.
            return 1UL + FfiConverterULong.allocationSize(value)
        }
    }

    override fun write(value: ULong?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterULong.write(value, buf)
        }
    }
}
