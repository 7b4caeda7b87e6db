/*
 * Encodes BucketKey as its eight fields back to back, with no tag or length of its own, and hands
 * each field to that field's converter. read, allocationSize and write must list the fields in the
 * same order: id, pubEncBucketKey, groupEncBucketKey, protocolVersion, recipientKeyVersion,
 * senderKeyVersion, keyGroup, bucketEncSessionKeys.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterTypeBucketKey: FfiConverterRustBuffer<BucketKey> {
    override fun read(buf: ByteBuffer): BucketKey {
        // Arguments are evaluated left to right, so each read consumes the bytes that the matching
        // write call produced; the Unit.let wrappers only return the inner read's result.
        return BucketKey(
            FfiConverterOptionalTypeCustomId.read(buf),
            Unit.let {
                        FfiConverterOptionalByteArray.read(buf)
                    },
            Unit.let {
                        FfiConverterOptionalByteArray.read(buf)
                    },
            Unit.let {
                        FfiConverterLong.read(buf)
                    },
            Unit.let {
                        FfiConverterLong.read(buf)
                    },
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalTypeGeneratedId.read(buf),
            FfiConverterSequenceTypeInstanceSessionKey.read(buf),
        )
    }

    /**
     * The total is the plain sum of the field sizes because no framing bytes are added.
     */
    override fun allocationSize(value: BucketKey): ULong  = (
        FfiConverterOptionalTypeCustomId.allocationSize(value.id)
        + FfiConverterOptionalByteArray.allocationSize(value.pubEncBucketKey)
        + FfiConverterOptionalByteArray.allocationSize(value.groupEncBucketKey)
        + FfiConverterLong.allocationSize(value.protocolVersion)
        + FfiConverterLong.allocationSize(value.recipientKeyVersion)
        + FfiConverterOptionalLong.allocationSize(value.senderKeyVersion)
        + FfiConverterOptionalTypeGeneratedId.allocationSize(value.keyGroup)
        + FfiConverterSequenceTypeInstanceSessionKey.allocationSize(value.bucketEncSessionKeys)
    )

    /**
     * Swapping any two of these calls would shift every later field when read parses the buffer.
     */
    override fun write(value: BucketKey, buf: ByteBuffer) {
        FfiConverterOptionalTypeCustomId.write(value.id, buf)
        FfiConverterOptionalByteArray.write(value.pubEncBucketKey, buf)
        FfiConverterOptionalByteArray.write(value.groupEncBucketKey, buf)
        FfiConverterLong.write(value.protocolVersion, buf)
        FfiConverterLong.write(value.recipientKeyVersion, buf)
        FfiConverterOptionalLong.write(value.senderKeyVersion, buf)
        FfiConverterOptionalTypeGeneratedId.write(value.keyGroup, buf)
        FfiConverterSequenceTypeInstanceSessionKey.write(value.bucketEncSessionKeys, buf)
    }
}
