/*
 * Maps each BookingFailureReason to a 4-byte Int equal to its ordinal plus one, and maps such an
 * Int back.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterTypeBookingFailureReason: FfiConverterRustBuffer<BookingFailureReason> {
    override fun read(buf: ByteBuffer) =
        try {
            // Tags are 1-based, so tag 1 gives values()[0]; tag 0, or a tag above the enum size,
            // raises the exception rethrown below.
            BookingFailureReason.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }

    override fun allocationSize(value: BookingFailureReason) = 4UL

    override fun write(value: BookingFailureReason, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
