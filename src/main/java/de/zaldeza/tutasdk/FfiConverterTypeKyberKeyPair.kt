/*
 * Converts a KyberKeyPair to and from a buffer as two byte arrays, public key then private key,
 * and allocationSize sums both encoded lengths.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeKyberKeyPair : FfiConverterRustBuffer<KyberKeyPair> {
    override fun read(buf: ByteBuffer): KyberKeyPair {
        // The arguments are positional, so this read order must mirror the order write uses.
        return KyberKeyPair(
            FfiConverterByteArray.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: KyberKeyPair) = (
            FfiConverterByteArray.allocationSize(value.publicKey) +
                    FfiConverterByteArray.allocationSize(value.privateKey)
            )

    override fun write(value: KyberKeyPair, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.publicKey, buf)
        FfiConverterByteArray.write(value.privateKey, buf)
    }
}
