/*
 * Errors from the RSA calls, each variant holding a message; the ErrorHandler companion turns a
 * native error buffer into one of these variants.
 */
package de.zaldeza.tutasdk

sealed class RsaException(message: String): Exception(message) {
        class InvalidKey(message: String):
            RsaException(message)
        
        class InvalidCiphertextException(message: String):
            RsaException(message)
        
        class RsaEncryptionException(message: String):
            RsaException(message)
        

    /**
     * Decodes a Rust error buffer into the matching RsaException variant.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RsaException> {
        /**
         * The variant is chosen by FfiConverterTypeRSAError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): RsaException = FfiConverterTypeRSAError.lift(error_buf)
    }
}
