/*
 * Holds one mail as a data class with read-only properties: numeric and boolean fields, nullable
 * optional values, IdTupleGenerated references, nested MailAddress and BucketKey records, and a
 * string-keyed errors map. Generated equals and hashCode compare the ByteArray and UByteArray
 * fields by reference, so instances holding distinct arrays with equal bytes are unequal.
 */
package de.zaldeza.tutasdk

data class Mail (
    val id: IdTupleGenerated?,
    val permissions: String,
    val format: Long,
    val ownerEncSessionKey: ByteArray?,
    val subject: String,
    val receivedDate: ULong,
    val state: Long,
    val unread: Boolean,
    val confidential: Boolean,
    val replyType: Long,
    val ownerGroup: String?,
    val differentEnvelopeSender: String?,
    val listUnsubscribe: Boolean,
    val movedTime: ULong?,
    val phishingStatus: Long,
    val authStatus: Long?,
    val method: Long,
    val recipientCount: Long,
    val encryptionAuthStatus: Long?,
    val ownerKeyVersion: Long?,
    val processingState: Long,
    val processNeeded: Boolean,
    val sendAt: ULong?,
    val serverClassificationData: String?,
    val kdfNonce: ByteArray?,
    val sender: MailAddress,
    val attachments: List<IdTupleGenerated>,
    val conversationEntry: IdTupleGenerated,
    val firstRecipient: MailAddress?,
    val mailDetails: IdTupleGenerated?,
    val mailDetailsDraft: IdTupleGenerated?,
    val bucketKey: BucketKey ?,
    val sets: List<IdTupleGenerated>,
    val clientSpamClassifierResult: ClientSpamClassifierResult?,





    val errors: Map<String, UByteArray>,
) {
    /**
     * The empty companion object gives Mail.Companion as a receiver for extension functions.
     */
    companion object
}
