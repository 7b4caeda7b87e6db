package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class MailFacade(pointer: Pointer) : AutoCloseable {

    /**
     * Set once so that repeated destroy() or close() calls drop the owner's count only the first
     * time.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's own reference, which destroy() releases. In-flight calls add one
     * each, and a value of 0 means the native object is freed.
     */
    private val callCounter = AtomicLong(1L)

    private val pointer: Pointer? = pointer

    /**
     * The clean action holds only the pointer, not this object, so the object can still become
     * unreachable and be freed even if destroy() is never called.
     */
    private val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    // Keeps the object alive for the duration of the call by holding a reference in callCounter
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Compare-and-set retries if another thread changed the count between the read and the
        // increment. It never increments from 0, so a call can't reuse a freed pointer.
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
            // Each call hands the native side its own cloned handle, while the original stays
            // owned by the clean action.
            return block(this.uniffiClonePointer())
        } finally {
            // Whichever of the last call or destroy() brings the count to 0 frees the object, so
            // freeing waits for calls already in flight.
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
        val clonedPointer = UniffiLib.INSTANCE.uniffi_tutasdk_fn_clone_mailfacade(pointer!!, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedPointer
    }

    
    open suspend fun `loadUntypedMail`(`idTuple`: IdTupleGenerated): Map<kotlin.String, ElementValue> {
        return uniffiRustCallAsync(
            
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_mailfacade_load_untyped_mail(
                    thisPtr,
                    FfiConverterTypeIdTupleGenerated.lower(`idTuple`),
                )
            },
            
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterMapStringTypeElementValue.lift(it) },
            // Error FFI converter
            ApiCallException.ErrorHandler,
            
        )
    }
    

    
    open suspend fun `trashMails`(`mails`: List<IdTupleGenerated>) {
        return uniffiRustCallAsync(
            
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_mailfacade_trash_mails(
                    thisPtr,
                    FfiConverterSequenceTypeIdTupleGenerated.lower(`mails`),
                )
            },
            
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ApiCallException.ErrorHandler,
            
        )
    }
    

    
    open suspend fun `archiveMails`(`mails`: List<IdTupleGenerated>) {
        return uniffiRustCallAsync(
            
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_mailfacade_archive_mails(
                    thisPtr,
                    FfiConverterSequenceTypeIdTupleGenerated.lower(`mails`),
                )
            },
            
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ApiCallException.ErrorHandler,
            
        )
    }
    

    
    open suspend fun `setUnreadStatusForMails`(`mails`: List<IdTupleGenerated>, `unread`: kotlin.Boolean) {
        return uniffiRustCallAsync(
            
            callWithPointer { thisPtr ->
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_mailfacade_set_unread_status_for_mails(
                    thisPtr,
                    FfiConverterSequenceTypeIdTupleGenerated.lower(`mails`),
                    FfiConverterBoolean.lower(`unread`),
                )
            },
            
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_tutasdk_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            ApiCallException.ErrorHandler,
            
        )
    }
    

    
    companion object

    private class UniffiCleanAction(
        private val pointer: Pointer?
    ) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_free_mailfacade(ptr, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

}
