package de.zaldeza.tutasdk

/**
 * Why the server refused a booking; sent as the 1-based position of the constant.
 */
enum class BookingFailureReason {
    INSUFFICIENT_BALANCE,
    LIMIT_REACHED
}
