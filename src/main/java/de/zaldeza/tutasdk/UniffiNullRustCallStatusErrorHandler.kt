/*
 * Frees the error buffer it receives and always returns an InternalException for an unexpected
 * call error.
 */
package de.zaldeza.tutasdk

internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
