/*
 * Converts Ed25519Exception to and from a buffer using a four-byte tag: 1 for InvalidPublicKey, 2
 * for InvalidPrivateKey and 3 for InvalidSignature.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

internal object FfiConverterTypeEd25519Error : FfiConverterRustBuffer<Ed25519Exception> {
    override fun read(buf: ByteBuffer): Ed25519Exception {
        // After the tag, read decodes a string with FfiConverterString and passes it to the chosen
        // subclass; tags other than 1 to 3 fail with a RuntimeException.
        return when (buf.getInt()) {
            1 -> Ed25519Exception.InvalidPublicKey(
                FfiConverterString.read(
                    buf,
                ),
            )

            2 -> Ed25519Exception.InvalidPrivateKey(
                FfiConverterString.read(
                    buf,
                ),
            )

            3 -> Ed25519Exception.InvalidSignature(
                FfiConverterString.read(
                    buf,
                ),
            )

            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Counts only the four-byte tag, which is all that write puts in the buffer.
     */
    override fun allocationSize(value: Ed25519Exception) = 4UL

    override fun write(value: Ed25519Exception, buf: ByteBuffer) {
        when (value) {
            is Ed25519Exception.InvalidPublicKey -> {
                buf.putInt(1)
            }

            is Ed25519Exception.InvalidPrivateKey -> {
                buf.putInt(2)
            }

            is Ed25519Exception.InvalidSignature -> {
                buf.putInt(3)
            }
        }
    }
}
