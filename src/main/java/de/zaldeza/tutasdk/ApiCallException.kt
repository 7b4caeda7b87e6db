/*
 * Models API call failures as a sealed set of three cases, each overriding message to show its
 * single field, e.g. InternalSdkException("x") gives "errorMessage=x".
 */
package de.zaldeza.tutasdk

sealed class ApiCallException: Exception() {
        class InternalSdkException(
            val errorMessage: kotlin.String
        ) : ApiCallException() {
            override val message
                get() = "errorMessage=${ errorMessage }"
        }
        class ServerResponseException(
            val source: HttpError
        ) : ApiCallException() {
            override val message
                get() = "source=${ source }"
        }
        class RestClient(
            val source: RestClientException
        ) : ApiCallException() {
            override val message
                get() = "source=${ source }"
        }
        

    /**
     * Lifts the error buffer of a failed Rust call into one of these cases through
     * FfiConverterTypeApiCallError.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ApiCallException> {
        override fun lift(error_buf: RustBuffer.ByValue): ApiCallException = FfiConverterTypeApiCallError.lift(error_buf)
    }
}
