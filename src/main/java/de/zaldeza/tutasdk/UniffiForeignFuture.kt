package de.zaldeza.tutasdk

import com.sun.jna.Structure

/**
 * What a callback hands the native side for an async call: the handle of its Job in
 * uniffiForeignFutureHandleMap, and the callback that frees it.
 */
@Structure.FieldOrder("handle", "free")
open class UniffiForeignFuture(
    @JvmField internal var handle: Long = 0.toLong(),
    @JvmField internal var free: UniffiForeignFutureFree? = null,
) : Structure() {
    class UniffiByValue(
        handle: Long = 0.toLong(),
        free: UniffiForeignFutureFree? = null,
    ):
        UniffiForeignFuture(handle, free), Structure.ByValue

    /**
     * The native side passes this struct by pointer; JNA writes the copied fields back to it when
     * the callback returns.
     */
    internal fun uniffiSetValue(other: UniffiForeignFuture) {
        handle = other.handle
        free = other.free
    }

}
