/*
 * Adapts a java.lang.ref Cleaner.Cleanable to UniffiCleaner.Cleanable by forwarding clean().
 */
package de.zaldeza.tutasdk

import java.lang.ref.Cleaner

internal class AndroidSystemCleanable(
    private val cleanable: Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
