/*
 * Serializes an Ed25519KeyPair as two byte arrays, the public key first and the private key
 * second, with FfiConverterByteArray handling each one.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

internal object FfiConverterTypeEd25519KeyPair : FfiConverterRustBuffer<Ed25519KeyPair> {
    /**
     * read takes the two arrays in the same order that write puts them, so swapping either side
     * would exchange the keys.
     */
    override fun read(buf: ByteBuffer): Ed25519KeyPair {
        return Ed25519KeyPair(
            FfiConverterByteArray.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: Ed25519KeyPair) = (
            FfiConverterByteArray.allocationSize(value.publicKey)
                    + FfiConverterByteArray.allocationSize(value.privateKey)
            )

    override fun write(value: Ed25519KeyPair, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.publicKey, buf)
        FfiConverterByteArray.write(value.privateKey, buf)
    }
}
