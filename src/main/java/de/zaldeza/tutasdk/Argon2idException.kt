/*
 * Sealed Argon2id error type declaring one message-carrying case, InvalidSaltSize; the companion
 * lifts Rust error buffers via FfiConverterTypeArgon2idError.
 */
package de.zaldeza.tutasdk

sealed class Argon2idException(message: String): Exception(message) {
        class InvalidSaltSize(message: String):
            Argon2idException(message)
        

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<Argon2idException> {
        override fun lift(error_buf: RustBuffer.ByValue): Argon2idException = FfiConverterTypeArgon2idError.lift(error_buf)
    }
}
