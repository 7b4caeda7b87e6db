package de.zaldeza.tutasdk

import com.sun.jna.internal.Cleaner

// Registers clean-up tasks with JNA's shared cleaner, for Android versions without SystemCleaner.
internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return UniffiCleaner.Cleanable { cleanable.clean() }
    }
}
