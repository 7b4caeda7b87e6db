package de.zaldeza.tutasdk

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterTypeApiCallError : FfiConverterRustBuffer<ApiCallException> {
    override fun read(buf: ByteBuffer): ApiCallException {
        // Tags start at 1 and must match the numbers write uses. Any other tag throws rather than
        // guessing a variant.
        return when(buf.getInt()) {
            1 -> ApiCallException.RestClient(
                FfiConverterTypeRestClientError.read(buf)
            )
            2 -> ApiCallException.ServerResponseException(
                FfiConverterTypeHttpError.read(buf)
            )
            3 -> ApiCallException.InternalSdkException(
                FfiConverterString.read(buf)
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Each variant costs its 4-byte tag plus the estimate for its single field. For
     * InternalSdkException with message "x", that is 4 + 4 + 3 = 11.
     */
    override fun allocationSize(value: ApiCallException): ULong  =
        when(value) {
            is ApiCallException.RestClient -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeRestClientError.allocationSize(value.source)
            )
            is ApiCallException.ServerResponseException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeHttpError.allocationSize(value.source)
            )
            is ApiCallException.InternalSdkException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.errorMessage)
            )
        }

    override fun write(value: ApiCallException, buf: ByteBuffer) {
        when(value) {
            is ApiCallException.RestClient -> {
                // These tag numbers must stay in step with read: 1 RestClient, 2
                // ServerResponseException, 3 InternalSdkException.
                buf.putInt(1)
                FfiConverterTypeRestClientError.write(value.source, buf)
                Unit
            }
            is ApiCallException.ServerResponseException -> {
                buf.putInt(2)
                FfiConverterTypeHttpError.write(value.source, buf)
                Unit
            }
            is ApiCallException.InternalSdkException -> {
                buf.putInt(3)
                FfiConverterString.write(value.errorMessage, buf)
                Unit
            }
        }
    }

}
