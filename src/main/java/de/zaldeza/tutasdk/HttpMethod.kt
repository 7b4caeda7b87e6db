package de.zaldeza.tutasdk

/**
 * Sent as the 1-based position of the constant, so the order is part of the wire format.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
