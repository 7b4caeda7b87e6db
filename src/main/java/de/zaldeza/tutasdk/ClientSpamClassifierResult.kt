/*
 * Data class holding an optional id plus spamDecision and confidence as Longs.
 */
package de.zaldeza.tutasdk

data class ClientSpamClassifierResult (
    val id: kotlin.String?, 
    val spamDecision: kotlin.Long, 
    val confidence: kotlin.Long
) {
    companion object
}
