package de.zaldeza.tutasdk

/**
 * The variants carry no fields and no message.
 */
sealed class RestClientException: Exception() {
    class NetworkException : RestClientException()

    class InvalidUrl : RestClientException()

    class FailedHandshake : RestClientException()

    class InvalidRequest : RestClientException()

    class InvalidResponse : RestClientException()

    class FailedTlsSetup : RestClientException()

    class Suspended : RestClientException()

    class Unknown : RestClientException()

    /**
     * Decodes a Rust error buffer into the matching RestClientException variant.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RestClientException> {
        override fun lift(error_buf: RustBuffer.ByValue): RestClientException = FfiConverterTypeRestClientError.lift(error_buf)
    }
}
