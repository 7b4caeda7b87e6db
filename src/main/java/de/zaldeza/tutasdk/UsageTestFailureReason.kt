package de.zaldeza.tutasdk

/**
 * Why the server refused a usage test update; sent as the 1-based position of the constant.
 */
enum class UsageTestFailureReason {
    TEST_NOT_FOUND,
    STAGE_NOT_FOUND
}
