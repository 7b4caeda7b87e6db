/*
 * Serializes ClientSpamClassifierResult as an optional CustomId followed by two Longs,
 * spamDecision and then confidence. All three methods walk the fields in the same order, which
 * keeps the size, the write and the read aligned on the buffer.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

internal object FfiConverterTypeClientSpamClassifierResult : FfiConverterRustBuffer<ClientSpamClassifierResult> {
    override fun read(buf: ByteBuffer): ClientSpamClassifierResult {
        return ClientSpamClassifierResult(
            FfiConverterOptionalTypeCustomId.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: ClientSpamClassifierResult) = (
            FfiConverterOptionalTypeCustomId.allocationSize(value.id)
                    + FfiConverterLong.allocationSize(value.spamDecision)
                    + FfiConverterLong.allocationSize(value.confidence)
            )

    override fun write(value: ClientSpamClassifierResult, buf: ByteBuffer) {
        FfiConverterOptionalTypeCustomId.write(value.id, buf)
        FfiConverterLong.write(value.spamDecision, buf)
        FfiConverterLong.write(value.confidence, buf)
    }
}
