package de.zaldeza.tutasdk

/**
 * Equality compares both arrays by reference, not by their contents.
 */
data class KyberEncapsulation (
    val ciphertext: kotlin.ByteArray, 
    val sharedSecret: kotlin.ByteArray
)
