/*
 * Sealed Ed25519 error type with three message-carrying cases, InvalidPrivateKey, InvalidPublicKey
 * and InvalidSignature; the companion lifts Rust error buffers via FfiConverterTypeEd25519Error.
 */
package de.zaldeza.tutasdk

sealed class Ed25519Exception(message: String): Exception(message) {
        class InvalidPrivateKey(message: String):
            Ed25519Exception(message)
        
        class InvalidPublicKey(message: String):
            Ed25519Exception(message)
        
        class InvalidSignature(message: String):
            Ed25519Exception(message)
        

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<Ed25519Exception> {
        override fun lift(error_buf: RustBuffer.ByValue): Ed25519Exception = FfiConverterTypeEd25519Error.lift(error_buf)
    }
}
