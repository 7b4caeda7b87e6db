/*
 * Data class with no nullable fields; equals compares encryptedPassphraseKey by array reference.
 */
package de.zaldeza.tutasdk

data class Credentials (
    val login: kotlin.String, 
    val userId: kotlin.String, 
    val accessToken: kotlin.String, 
    val encryptedPassphraseKey: kotlin.ByteArray, 
    val credentialType: CredentialType
) {
    companion object
}
