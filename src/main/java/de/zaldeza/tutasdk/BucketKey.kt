/*
 * Data class whose only non-nullable fields are protocolVersion, recipientKeyVersion and
 * bucketEncSessionKeys, the last an untyped list.
 */
package de.zaldeza.tutasdk

data class BucketKey (
    val id: kotlin.String?, 
    val pubEncBucketKey: kotlin.ByteArray?, 
    val groupEncBucketKey: kotlin.ByteArray?, 
    val protocolVersion: kotlin.Long, 
    val recipientKeyVersion: kotlin.Long, 
    val senderKeyVersion: kotlin.Long?, 
    val keyGroup: kotlin.String?, 
    val bucketEncSessionKeys: List<kotlin.Any?>
) {
    companion object
}
