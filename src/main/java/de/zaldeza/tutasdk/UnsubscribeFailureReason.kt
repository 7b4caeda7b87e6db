package de.zaldeza.tutasdk

/**
 * Why the server refused to end a subscription; sent as the 1-based position of the constant.
 */
enum class UnsubscribeFailureReason {
    ACTIVE_USERS,
    ACTIVE_DOMAINS
}
