package de.zaldeza.tutasdk

/**
 * What RestClient.requestBinary returns: the HTTP status, the response headers and the body, if
 * any. Equality compares body by array reference, not by its bytes.
 */
data class RestResponse (
    val status: kotlin.UInt, 
    val headers: Map<kotlin.String, kotlin.String>, 
    val body: kotlin.ByteArray?
)
