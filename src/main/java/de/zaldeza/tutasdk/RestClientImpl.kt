package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A RestClient that lives on the native side: requestBinary goes through the native object behind
 * pointer.
 */
@Suppress("NAME_SHADOWING")
class RestClientImpl: AutoCloseable, RestClient
{

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // Frees the native object if this wrapper is garbage-collected without destroy() or
        // close().
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    fun uniffiClonePointer(): Pointer {
        return rustCall() { status ->
            UniffiLib.INSTANCE.uniffi_tutasdk_fn_clone_restclient(pointer!!, status)
        }
    }

    private val pointer: Pointer?
    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the reference held until destroy(). Each call in flight adds one, and the
    // native object is freed when the count reaches zero.
    private val callCounter = AtomicLong(1)
    private val cleanable: UniffiCleaner.Cleanable

    fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Release the initial reference; the Rust object is freed once no calls are in flight.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    override suspend fun `requestBinary`(`url`: kotlin.String, `method`: HttpMethod, `options`: RestClientOptions): RestResponse {
            // Check and increment the call counter, to keep the object alive.
            // This needs a compare-and-set retry loop in case of concurrent updates.
            do {
                val c = this.callCounter.get()
                if (c == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (c == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (! this.callCounter.compareAndSet(c, c + 1L))
            val future = try {
                // The cloned pointer keeps the native object alive while the future runs.
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_restclient_request_binary(
                    this.uniffiClonePointer(),
                    FfiConverterString.lower(`url`),FfiConverterTypeHttpMethod.lower(`method`),FfiConverterTypeRestClientOptions.lower(`options`),
                )
            } finally {
                if (this.callCounter.decrementAndGet() == 0L) {
                    cleanable.clean()
                }
            }
            return uniffiRustCallAsync(
                future,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_rust_buffer(future) },
                { FfiConverterTypeRestResponse.lift(it) },
                RestClientException.ErrorHandler,
            )
    }

    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            // A null pointer has nothing to free.
            pointer?.let { ptr ->
                rustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_tutasdk_fn_free_restclient(ptr, status)
                }
            }
        }
    }
}
