/*
 * Wraps a native logged-in session behind a pointer and counts references to it. Each method call
 * goes through callWithPointer, which raises callCounter, hands the native side a cloned pointer
 * and lowers the count afterwards. destroy() or close() drops the owner's reference. Whichever of
 * these steps brings the counter to zero runs the clean-up action that frees the native object.
 * mailFacade returns a MailFacade lifted from the native result.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class LoggedInSdk(pointer: Pointer) : AutoCloseable {

    /**
     * Makes sure destroy() releases the owner's reference at most once, however often destroy() or
     * close() are called.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's own reference, which destroy() releases; a value of 0 means the
     * native object is freed.
     */
    private val callCounter = AtomicLong(1L)

    private val pointer: Pointer? = pointer

    private val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))

    // Keeps the object alive for the duration of the call by holding a reference in callCounter
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Compare-and-set loop: a count of 0 means the object is gone, so no new call may start,
        // and MAX_VALUE would overflow on increment.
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
            // If destroy() ran during the call, this last decrement reaches 0 and frees the native
            // object here.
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
        val clonedPointer = UniffiLib.INSTANCE.uniffi_tutasdk_fn_clone_loggedinsdk(pointer!!, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedPointer
    }

    open fun `mailFacade`(): MailFacade {
        return FfiConverterTypeMailFacade.lift(
            callWithPointer { thisPtr ->
                rustCall { status ->
                    UniffiLib.INSTANCE.uniffi_tutasdk_fn_method_loggedinsdk_mail_facade(thisPtr, status)
                }
            }
        )
    }

    private class UniffiCleanAction(
        private val pointer: Pointer?
    ) : Runnable {
        override fun run() {
            // A null pointer leaves nothing to free.
            pointer?.let { ptr ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_tutasdk_fn_free_loggedinsdk(ptr, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

}
