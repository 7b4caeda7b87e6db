/*
 * Raw Kyber key bytes; data-class equality compares the arrays by reference.
 */
package de.zaldeza.tutasdk

data class KyberKeyPair (
    val publicKey: kotlin.ByteArray, 
    val privateKey: kotlin.ByteArray
)
