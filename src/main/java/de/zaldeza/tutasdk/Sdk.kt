package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The entry point of the core: built over the app's FileClient and RestClient, it logs a user in.
 */
open class Sdk(pointer: Pointer) : AutoCloseable {

    /**
     * The native side keeps its own references to both clients, handed over as new handles.
     */
    constructor(`platform`: kotlin.String, `fileClient`: FileClient, `restClient`: RestClient) : this(
        rustCall { status ->
            UniffiLib.INSTANCE.uniffi_tutasdk_fn_constructor_sdk_new(
                FfiConverterString.lower(`platform`),
                FfiConverterTypeFileClient.lower(`fileClient`),
                FfiConverterTypeRestClient.lower(`restClient`),
                status,
            )
        }
    )

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the owner's reference, which destroy() releases; each call in flight adds one.
    private val callCounter = AtomicLong(1L)

    private val pointer: Pointer? = pointer

    private val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    // Keeps the object alive for the duration of the call by holding a reference in callCounter
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            return block(this.uniffiClonePointer())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    open fun destroy() {
        if (wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        destroy()
    }

    fun uniffiClonePointer(): Pointer {
        val status = UniffiRustCallStatus()
        val clonedPointer = UniffiLib.INSTANCE.uniffi_tutasdk_fn_clone_sdk(pointer!!, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedPointer
    }

    /**
     * A refused login raises LoginException; the LoggedInSdk keeps the credentials' access token.
     */
    open suspend fun `login`(`credentials`: Credentials): LoggedInSdk {
        return uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_sdk_login(
                    thisPtr,
                    FfiConverterTypeCredentials.lower(`credentials`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_pointer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_pointer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_pointer(future) },
            // lift function
            { FfiConverterTypeLoggedInSdk.lift(it) },
            // Error FFI converter
            LoginException.ErrorHandler,
        )
    }

    private class UniffiCleanAction(
        private val pointer: Pointer?
    ) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_free_sdk(ptr, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

}
