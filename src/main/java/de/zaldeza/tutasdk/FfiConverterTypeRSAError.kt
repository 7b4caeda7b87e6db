/*
 * Converts RsaException values to and from a byte buffer that starts with a 4-byte Int tag from 1
 * to 3 naming the variant. read builds the variant from that tag plus a following string, while
 * allocationSize and write handle only the tag.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeRSAError : FfiConverterRustBuffer<RsaException> {
    override fun read(buf: ByteBuffer): RsaException {
        
            // Any tag other than 1, 2 or 3 throws, so a new variant needs a branch here and a
            // matching number in write.
            return when(buf.getInt()) {
            1 -> RsaException.InvalidKey(
                FfiConverterString.read(buf),
                )
            2 -> RsaException.InvalidCiphertextException(
                FfiConverterString.read(buf),
                )
            3 -> RsaException.RsaEncryptionException(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: RsaException): ULong {
        return 4UL // This is always the size of the Int used as the enum indicator.
    }

    override fun write(value: RsaException, buf: ByteBuffer) {
        when(value) {
            is RsaException.InvalidKey -> {
                buf.putInt(1)
                Unit
            }
            is RsaException.InvalidCiphertextException -> {
                buf.putInt(2)
                Unit
            }
            is RsaException.RsaEncryptionException -> {
                buf.putInt(3)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
