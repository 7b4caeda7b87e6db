package de.zaldeza.tutasdk

/**
 * Why the server refused an import; sent as the 1-based position of the constant.
 */
enum class ImportFailureReason {
    INVALID_DATA,
    LIMIT_REACHED
}
