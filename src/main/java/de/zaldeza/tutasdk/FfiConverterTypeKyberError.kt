/*
 * Maps KyberException variants to a 4-byte integer tag. read picks the variant from the tag (1
 * key, 2 ciphertext, 3 decapsulation) and reads a string message after it. write emits only the
 * tag.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeKyberError : FfiConverterRustBuffer<KyberException> {
    override fun read(buf: ByteBuffer): KyberException {
        // buf.int consumes four bytes in the buffer's byte order, and any tag outside 1 to 3
        // throws instead of returning a value.
        return when (buf.int) {
            1 -> KyberException.InvalidKey(
                FfiConverterString.read(buf),
            )
            2 -> KyberException.InvalidCiphertextException(
                FfiConverterString.read(buf),
            )
            3 -> KyberException.KyberDecapsulationException(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * The size is fixed at the tag's four bytes for every variant, which matches what write puts.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun allocationSize(value: KyberException) = 4UL

    override fun write(value: KyberException, buf: ByteBuffer) {
        when (value) {
            is KyberException.InvalidKey -> {
                buf.putInt(1)
                Unit
            }
            is KyberException.InvalidCiphertextException -> {
                buf.putInt(2)
                Unit
            }
            is KyberException.KyberDecapsulationException -> {
                buf.putInt(3)
                Unit
            }
        }
    }
}
