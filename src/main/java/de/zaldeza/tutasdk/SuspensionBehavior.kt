package de.zaldeza.tutasdk

/**
 * What a request does while the server has suspended the client: wait it out, or fail at once.
 */
enum class SuspensionBehavior {
    SUSPEND,
    THROW
}
