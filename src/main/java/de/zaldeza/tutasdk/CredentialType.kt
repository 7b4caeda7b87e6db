package de.zaldeza.tutasdk

/**
 * Sent as the 1-based position of the constant, so the order is part of the wire format.
 */
enum class CredentialType {
    INTERNAL,
    EXTERNAL
}
