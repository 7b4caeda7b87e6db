/*
 * Data class of two ByteArrays; equals compares them by reference, not content.
 */
package de.zaldeza.tutasdk

data class Ed25519KeyPair (
    val publicKey: kotlin.ByteArray, 
    val privateKey: kotlin.ByteArray
) {
    companion object
}
