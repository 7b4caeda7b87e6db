/*
 * Serializes Credentials as five fields in a fixed order: three strings, a byte array and a
 * CredentialType, each handled by its own converter. read, allocationSize and write must list the
 * fields in the same order, because the buffer carries no field names and one mismatch would shift
 * every value after it.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

internal object FfiConverterTypeCredentials : FfiConverterRustBuffer<Credentials> {
    override fun read(buf: ByteBuffer): Credentials {
        // These arguments are positional, so their order must match the field order that write
        // uses below.
        return Credentials(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterTypeCredentialType.read(buf),
        )
    }

    override fun allocationSize(value: Credentials) = (
            FfiConverterString.allocationSize(value.login)
                    + FfiConverterString.allocationSize(value.userId)
                    + FfiConverterString.allocationSize(value.accessToken)
                    + FfiConverterByteArray.allocationSize(value.encryptedPassphraseKey)
                    + FfiConverterTypeCredentialType.allocationSize(value.credentialType)
            )

    override fun write(value: Credentials, buf: ByteBuffer) {
        FfiConverterString.write(value.login, buf)
        FfiConverterString.write(value.userId, buf)
        FfiConverterString.write(value.accessToken, buf)
        FfiConverterByteArray.write(value.encryptedPassphraseKey, buf)
        FfiConverterTypeCredentialType.write(value.credentialType, buf)
    }
}
