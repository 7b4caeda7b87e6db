/*
 * Converts a KyberEncapsulation to and from a buffer as two byte arrays, ciphertext then shared
 * secret, with allocationSize summing both encoded lengths.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeKyberEncapsulation : FfiConverterRustBuffer<KyberEncapsulation> {
    override fun read(buf: ByteBuffer): KyberEncapsulation {
        // The constructor arguments are positional, so the reads must run in the same order as the
        // fields that write emits.
        return KyberEncapsulation(
            FfiConverterByteArray.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: KyberEncapsulation) = (
            FfiConverterByteArray.allocationSize(value.ciphertext) +
                    FfiConverterByteArray.allocationSize(value.sharedSecret)
            )

    override fun write(value: KyberEncapsulation, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.ciphertext, buf)
        FfiConverterByteArray.write(value.sharedSecret, buf)
    }
}
