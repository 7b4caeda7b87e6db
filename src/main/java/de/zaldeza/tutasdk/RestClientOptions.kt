package de.zaldeza.tutasdk

/**
 * Equality compares body by array reference, not by its bytes.
 */
data class RestClientOptions (
    val headers: Map<kotlin.String, kotlin.String>, 
    val body: kotlin.ByteArray?, 
    val suspensionBehavior: SuspensionBehavior?
)
