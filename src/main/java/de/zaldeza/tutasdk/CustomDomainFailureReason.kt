package de.zaldeza.tutasdk

/**
 * Why the server refused a custom domain; sent as the 1-based position of the constant.
 */
enum class CustomDomainFailureReason {
    DOMAIN_IN_USE,
    LIMIT_REACHED
}
