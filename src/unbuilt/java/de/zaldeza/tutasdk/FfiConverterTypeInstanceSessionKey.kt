/*
 * Serializes InstanceSessionKey as eight fields in a fixed sequence: an optional id, two strings,
 * a byte array, an optional byte array, a Long, another optional byte array and a TypeInfo. read,
 * allocationSize and write all walk the fields in this exact order. Adding, removing or reordering
 * a field therefore means changing all three together, or later fields are decoded from the wrong
 * bytes.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeInstanceSessionKey: FfiConverterRustBuffer<InstanceSessionKey> {
    /**
     * Each read advances the buffer's position, so the argument order must match the write
     * sequence below and the constructor's parameter order.
     */
    override fun read(buf: ByteBuffer): InstanceSessionKey {
        return InstanceSessionKey(
            FfiConverterOptionalTypeCustomId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterTypeTypeInfo.read(buf),
        )
    }

    /**
     * The total is the plain sum of the eight field encodings, with no header or padding added.
     */
    override fun allocationSize(value: InstanceSessionKey) = (
            FfiConverterOptionalTypeCustomId.allocationSize(value.id) +
            FfiConverterString.allocationSize(value.instanceList) +
            FfiConverterString.allocationSize(value.instanceId) +
            FfiConverterByteArray.allocationSize(value.symEncSessionKey) +
            FfiConverterOptionalByteArray.allocationSize(value.encryptionAuthStatus) +
            FfiConverterLong.allocationSize(value.symKeyVersion) +
            FfiConverterOptionalByteArray.allocationSize(value.keyVerificationState) +
            FfiConverterTypeTypeInfo.allocationSize(value.typeInfo)
    )

    /**
     * Every field is written straight after the one before, with no separators or length prefix
     * for the whole record.
     */
    override fun write(value: InstanceSessionKey, buf: ByteBuffer) {
            FfiConverterOptionalTypeCustomId.write(value.id, buf)
            FfiConverterString.write(value.instanceList, buf)
            FfiConverterString.write(value.instanceId, buf)
            FfiConverterByteArray.write(value.symEncSessionKey, buf)
            FfiConverterOptionalByteArray.write(value.encryptionAuthStatus, buf)
            FfiConverterLong.write(value.symKeyVersion, buf)
            FfiConverterOptionalByteArray.write(value.keyVerificationState, buf)
            FfiConverterTypeTypeInfo.write(value.typeInfo, buf)
    }
}
