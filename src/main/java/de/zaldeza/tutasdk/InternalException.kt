package de.zaldeza.tutasdk

/**
 * A failure of the bindings themselves: a panic, an unknown call status, an invalid handle.
 */
class InternalException(message: String) : kotlin.Exception(message)
