package de.zaldeza.tutasdk

/**
 * Why the server refused a template group change; sent as the 1-based position of the constant.
 */
enum class TemplateGroupFailureReason {
    NOT_ALLOWED,
    LIMIT_REACHED
}
