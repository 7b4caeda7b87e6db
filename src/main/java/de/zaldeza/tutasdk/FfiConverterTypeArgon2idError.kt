/*
 * Converts Argon2idException to and from a buffer that starts with an Int variant tag. The only
 * known tag is 1, InvalidSaltSize, which read follows with a string message, and any other tag
 * makes read throw RuntimeException.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterTypeArgon2idError : FfiConverterRustBuffer<Argon2idException> {
    override fun read(buf: ByteBuffer): Argon2idException {
        return when(buf.getInt()) {
            1 -> Argon2idException.InvalidSaltSize(
                FfiConverterString.read(buf)
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    // Only the variant tag is written, so the size is that of the Int
    override fun allocationSize(value: Argon2idException): ULong = 4UL

    override fun write(value: Argon2idException, buf: ByteBuffer) {
        when(value) {
            is Argon2idException.InvalidSaltSize -> {
                // Tag 1 is the value read maps to InvalidSaltSize.
                buf.putInt(1)
                Unit
            }
        }
    }


}
