/*
 * Encodes a CredentialType as a four-byte int holding its ordinal plus one, and decodes it by
 * subtracting one, so a stored 2 gives the second constant.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

internal object FfiConverterTypeCredentialType : FfiConverterRustBuffer<CredentialType> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 becomes index -1 and a value above the constant count overruns the array;
        // both land in the catch below.
        CredentialType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CredentialType) = 4UL

    override fun write(value: CredentialType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
