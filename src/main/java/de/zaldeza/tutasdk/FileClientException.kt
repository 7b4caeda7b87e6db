package de.zaldeza.tutasdk

/**
 * The variants carry no fields and no message.
 */
sealed class FileClientException: Exception() {
    class NotFound : FileClientException()

    class IoException : FileClientException()

    class Unknown : FileClientException()

    /**
     * Decodes a Rust error buffer into the matching FileClientException variant.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<FileClientException> {
        override fun lift(error_buf: RustBuffer.ByValue): FileClientException = FfiConverterTypeFileClientError.lift(error_buf)
    }
}
