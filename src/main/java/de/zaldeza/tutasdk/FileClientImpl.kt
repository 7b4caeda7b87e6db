/*
 * Wraps a native file client held as a pointer and offers two suspending operations: storing bytes
 * under a name and reading them back. A call counter starting at 1 keeps the native object alive.
 * Each call raises it before entering native code and lowers it once the native future is
 * obtained, while destroy() drops the initial reference. Whichever step brings the counter to 0
 * runs the cleaner, which frees the pointer. Each call passes a cloned pointer and lowered
 * arguments, then awaits the future through poll, complete and free functions, with errors mapped
 * by FileClientException's handler.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
class FileClientImpl: AutoCloseable, FileClient
{

    constructor(pointer: Pointer) {
        this.pointer = pointer
        // Registers the free action with the shared cleaner; keeping the returned handle lets
        // destroy() and the calls trigger it explicitly.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // Each native method receives its own cloned reference rather than the stored pointer;
    // pointer!! throws if the pointer is null.
    fun uniffiClonePointer(): Pointer {
        return rustCall() { status ->
            UniffiLib.INSTANCE.uniffi_tutasdk_fn_clone_fileclient(pointer!!, status)
        }
    }

    private val pointer: Pointer?
    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the reference the wrapper itself holds; 0 means the object is destroyed and
    // must not be used.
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

    // Repeated close calls do nothing after the first, because destroy() only acts on a successful
    // compareAndSet.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    companion object {

    }
    override suspend fun `persistContent`(`name`: kotlin.String, `content`: kotlin.ByteArray)
         {
            // Check and increment the call counter, to keep the object alive.
            // This needs a compare-and-set retry loop in case of concurrent updates.
            do {
                // For example, with one call in flight the counter reads 2 and this loop moves it
                // to 3. A failed compareAndSet rereads and retries.
                val c = this.callCounter.get()
                // A counter of 0 means destroy() already freed the native object, so calling would
                // touch a freed pointer.
                if (c == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
                if (c == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (! this.callCounter.compareAndSet(c, c + 1L))
            val future = try {
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_fileclient_persist_content(
                    this.uniffiClonePointer(),
                    FfiConverterString.lower(`name`),FfiConverterByteArray.lower(`content`),
                )
            } finally {
                // Runs even when the native call throws, so the count never leaks; the pending
                // call works on its cloned pointer.
                if (this.callCounter.decrementAndGet() == 0L) {
                    cleanable.clean()
                }
            }
            // Awaits the native future with the void poll, complete and free functions; the lift
            // step yields Unit.
            return uniffiRustCallAsync(
                future,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_void(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_void(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_void(future) },
                { /* Unit */ },
                FileClientException.ErrorHandler,
            )
    }
  
    override suspend fun `readContent`(`name`: kotlin.String): kotlin.ByteArray {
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
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_fileclient_read_content(
                    this.uniffiClonePointer(),
                    FfiConverterString.lower(`name`),
                )
            } finally {
                // If destroy() ran while this call was starting, this decrement reaches 0 and
                // frees the object here.
                if (this.callCounter.decrementAndGet() == 0L) {
                    cleanable.clean()
                }
            }
            return uniffiRustCallAsync(
                future,
                { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_rust_buffer(future, continuation) },
                { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_rust_buffer(future) },
                { FfiConverterByteArray.lift(it) },
                FileClientException.ErrorHandler,
            )
    }

    // Captures only the pointer, not the wrapper, and frees it only when it is non-null.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                rustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_tutasdk_fn_free_fileclient(ptr, status)
                }
            }
        }
    }
}
