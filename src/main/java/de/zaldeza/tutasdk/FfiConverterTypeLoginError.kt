/*
 * Encodes a LoginException as a 4-byte variant tag followed by its payload. Tags 1 to 3 carry a
 * string message, and tag 4 carries a nested ApiCallError encoding. read, write and allocationSize
 * must agree on the tags and the payload order, so that a buffer sized by allocationSize holds
 * exactly what write produces.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeLoginError : FfiConverterRustBuffer<LoginException> {
    override fun read(buf: ByteBuffer): LoginException {
        // The tag is consumed first, so the following read starts at the payload. An unknown tag
        // throws, and the buffer is left just past the tag.
        return when (buf.int) {
            1 -> LoginException.InvalidAccessToken(
                FfiConverterString.read(buf),
            )
            2 -> LoginException.InvalidPassphrase(
                FfiConverterString.read(buf),
            )
            3 -> LoginException.InvalidKey(
                FfiConverterString.read(buf),
            )
            4 -> LoginException.ApiCall(
                FfiConverterTypeApiCallError.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch adds the tag's 4 bytes to its payload size. For example, an InvalidKey whose
     * message encodes to 10 bytes needs 14.
     */
    override fun allocationSize(value: LoginException): ULong {
        return when(value) {
            is LoginException.InvalidAccessToken -> (
                    4UL
                            + FfiConverterString.allocationSize(value.errorMessage)
                    )
            is LoginException.InvalidPassphrase -> (
                    4UL
                            + FfiConverterString.allocationSize(value.errorMessage)
                    )
            is LoginException.InvalidKey -> (
                    4UL
                            + FfiConverterString.allocationSize(value.errorMessage)
                    )
            is LoginException.ApiCall -> (
                    4UL
                            + FfiConverterTypeApiCallError.allocationSize(value.source)
                    )
        }
    }

    override fun write(value: LoginException, buf: ByteBuffer) {
        when(value) {
            is LoginException.InvalidAccessToken -> {
                buf.putInt(1)
                FfiConverterString.write(value.errorMessage, buf)
                Unit
            }
            is LoginException.InvalidPassphrase -> {
                buf.putInt(2)
                FfiConverterString.write(value.errorMessage, buf)
                Unit
            }
            is LoginException.InvalidKey -> {
                buf.putInt(3)
                FfiConverterString.write(value.errorMessage, buf)
                Unit
            }
            is LoginException.ApiCall -> {
                // Tag 4 hands the payload to the ApiCallError converter, so its layout is whatever
                // that converter writes.
                buf.putInt(4)
                FfiConverterTypeApiCallError.write(value.source, buf)
                Unit
            }
        }
    }

}
