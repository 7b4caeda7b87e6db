/*
 * Serializes RestClientException as a bare 4-byte Int tag from 1 to 8, with no payload for any
 * variant. read maps the tag to a new exception instance, allocationSize is 4 for every case, and
 * write emits the number that read expects, so the two tables must stay in step.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeRestClientError : FfiConverterRustBuffer<RestClientException> {
    override fun read(buf: ByteBuffer): RestClientException {
        
            // The tag order here defines the wire format: for example, 7 becomes Suspended, while
            // 0 or 9 throws instead of returning an exception.
            return when(buf.getInt()) {
            1 -> RestClientException.NetworkException()
            2 -> RestClientException.InvalidUrl()
            3 -> RestClientException.FailedHandshake()
            4 -> RestClientException.InvalidRequest()
            5 -> RestClientException.InvalidResponse()
            6 -> RestClientException.FailedTlsSetup()
            7 -> RestClientException.Suspended()
            8 -> RestClientException.Unknown()
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: RestClientException): ULong {
        // No variant carries fields, so each branch is just the Int tag's 4 bytes. Listing every
        // variant keeps the when exhaustive, so a new variant fails to compile until it is sized.
        return when(value) {
            is RestClientException.NetworkException -> 4UL
            is RestClientException.InvalidUrl -> 4UL
            is RestClientException.FailedHandshake -> 4UL
            is RestClientException.InvalidRequest -> 4UL
            is RestClientException.InvalidResponse -> 4UL
            is RestClientException.FailedTlsSetup -> 4UL
            is RestClientException.Suspended -> 4UL
            is RestClientException.Unknown -> 4UL
        }
    }

    override fun write(value: RestClientException, buf: ByteBuffer) {
        // Each number written here must be the one read maps back to the same variant.
        when(value) {
            is RestClientException.NetworkException -> {
                buf.putInt(1)
                Unit
            }
            is RestClientException.InvalidUrl -> {
                buf.putInt(2)
                Unit
            }
            is RestClientException.FailedHandshake -> {
                buf.putInt(3)
                Unit
            }
            is RestClientException.InvalidRequest -> {
                buf.putInt(4)
                Unit
            }
            is RestClientException.InvalidResponse -> {
                buf.putInt(5)
                Unit
            }
            is RestClientException.FailedTlsSetup -> {
                buf.putInt(6)
                Unit
            }
            is RestClientException.Suspended -> {
                buf.putInt(7)
                Unit
            }
            is RestClientException.Unknown -> {
                buf.putInt(8)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
