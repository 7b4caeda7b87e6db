/*
 * Errors from the Kyber calls, each variant holding a message; the ErrorHandler companion lets the
 * call helpers turn a native error buffer into one of these variants.
 */
package de.zaldeza.tutasdk

sealed class KyberException(message: String): Exception(message) {
        class InvalidKey(message: String):
            KyberException(message)
        
        class InvalidCiphertextException(message: String):
            KyberException(message)
        
        class KyberDecapsulationException(message: String):
            KyberException(message)
        

    /**
     * Decodes a Rust error buffer into the matching KyberException variant.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<KyberException> {
        /**
         * Which variant comes back is decided by FfiConverterTypeKyberError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): KyberException = FfiConverterTypeKyberError.lift(error_buf)
    }
}
