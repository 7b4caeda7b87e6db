/*
 * Lists the ways a login can fail. Three variants carry a text message and one wraps an
 * ApiCallException as its source. The companion turns a native error buffer into one of these
 * variants.
 */
package de.zaldeza.tutasdk

/**
 * The base passes no message, so each subclass overrides message itself.
 */
sealed class LoginException: Exception() {
        class InvalidAccessToken(
            val errorMessage: kotlin.String
        ) : LoginException() {
            /**
             * Built on each read from the field, so a text of "expired" gives the message
             * "errorMessage=expired".
             */
            override val message
                get() = "errorMessage=${ errorMessage }"
        }
        class InvalidPassphrase(
            val errorMessage: kotlin.String
        ) : LoginException() {
            override val message
                get() = "errorMessage=${ errorMessage }"
        }
        class InvalidKey(
            val errorMessage: kotlin.String
        ) : LoginException() {
            override val message
                get() = "errorMessage=${ errorMessage }"
        }
        class ApiCall(
            val source: ApiCallException
        ) : LoginException() {
            /**
             * Embeds the wrapped exception's toString, not only its message.
             */
            override val message
                get() = "source=${ source }"
        }
        

    /**
     * Decodes a Rust error buffer into the matching LoginException subclass.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LoginException> {
        /**
         * Which variant is produced is decided by FfiConverterTypeLoginError.
         */
        override fun lift(error_buf: RustBuffer.ByValue): LoginException = FfiConverterTypeLoginError.lift(error_buf)
    }
}
