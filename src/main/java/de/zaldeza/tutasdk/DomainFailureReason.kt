package de.zaldeza.tutasdk

/**
 * Why the server refused a domain; sent as the 1-based position of the constant.
 */
enum class DomainFailureReason {
    DOMAIN_IN_USE,
    LIMIT_REACHED
}
