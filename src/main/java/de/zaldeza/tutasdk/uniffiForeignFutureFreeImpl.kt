package de.zaldeza.tutasdk

/**
 * Called by the native side when it drops a foreign future: the Job leaves the map, and is
 * cancelled if it is still running.
 */
internal object uniffiForeignFutureFreeImpl: UniffiForeignFutureFree {
    override fun callback(handle: Long) {
        val job = uniffiForeignFutureHandleMap.remove(handle)
        if (!job.isCompleted) {
            job.cancel()
        }
    }
}
