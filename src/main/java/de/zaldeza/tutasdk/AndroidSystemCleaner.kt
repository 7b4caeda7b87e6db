package de.zaldeza.tutasdk

import android.system.SystemCleaner
import java.lang.ref.Cleaner

// Registers clean-up tasks with the platform's shared SystemCleaner.
internal class AndroidSystemCleaner : UniffiCleaner {
    /**
     * Shared process-wide cleaner, so no cleaner thread is created per instance.
     */
    private val cleaner: Cleaner = SystemCleaner.cleaner()

    /**
     * The task must not reference value, or value never becomes unreachable.
     */
    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        AndroidSystemCleanable(cleaner.register(value, cleanUpTask))
}
