/*
 * Serializes a Mail record into a ByteBuffer and rebuilds it from one, chaining one nested
 * converter per field. write emits the fields in a fixed order, allocationSize adds up what each
 * field's converter reports for that same sequence, and read runs the same converters in the same
 * order and passes the results positionally to the Mail constructor. No field names or tags go
 * into the buffer, so a field is identified only by its position. The three methods therefore have
 * to list the same converters in the same order.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * Holds no state of its own; only read, allocationSize and write are overridden here, and each
 * delegates every field to another converter object.
 */
public object FfiConverterTypeMail: FfiConverterRustBuffer<Mail> {
    /**
     * Kotlin evaluates the arguments below left to right, so each nested read advances buf's
     * position past its field before the next one starts, and buf ends up just after the errors
     * map.
     */
    override fun read(buf: ByteBuffer): Mail {
        // Arguments are positional, so this relies on the Mail constructor taking its parameters
        // in the same order write emits the fields; swapping two reads of the same type, such as
        // the two Booleans after state, still compiles but silently exchanges their values.
        return Mail(
            FfiConverterOptionalTypeIdTupleGenerated.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalTypeGeneratedId.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeDateTime.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeDateTime.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterTypeMailAddress.read(buf),
            FfiConverterSequenceTypeIdTupleGenerated.read(buf),
            FfiConverterTypeIdTupleGenerated.read(buf),
            FfiConverterOptionalTypeMailAddress.read(buf),
            FfiConverterOptionalTypeIdTupleGenerated.read(buf),
            FfiConverterOptionalTypeIdTupleGenerated.read(buf),
            FfiConverterOptionalTypeBucketKey.read(buf),
            FfiConverterSequenceTypeIdTupleGenerated.read(buf),
            FfiConverterOptionalTypeClientSpamClassifierResult.read(buf),
            FfiConverterMapStringTypeElementValue.read(buf),
        )
    }

    /**
     * Must total the bytes write produces for the same value, because the buffer write fills is
     * sized from this figure; adding a field to Mail means adding a matching term here, in read
     * and in write.
     */
    override fun allocationSize(value: Mail) = (
            FfiConverterOptionalTypeIdTupleGenerated.allocationSize(value.`id`)
                    + FfiConverterString.allocationSize(value.`permissions`)
                    + FfiConverterLong.allocationSize(value.`format`)
                    + FfiConverterOptionalByteArray.allocationSize(value.`ownerEncSessionKey`)
                    + FfiConverterString.allocationSize(value.`subject`)
                    + FfiConverterULong.allocationSize(value.`receivedDate`)
                    + FfiConverterLong.allocationSize(value.`state`)
                    + FfiConverterBoolean.allocationSize(value.`unread`)
                    + FfiConverterBoolean.allocationSize(value.`confidential`)
                    + FfiConverterLong.allocationSize(value.`replyType`)
                    + FfiConverterOptionalTypeGeneratedId.allocationSize(value.`ownerGroup`)
                    + FfiConverterOptionalString.allocationSize(value.`differentEnvelopeSender`)
                    + FfiConverterBoolean.allocationSize(value.`listUnsubscribe`)
                    + FfiConverterOptionalTypeDateTime.allocationSize(value.`movedTime`)
                    + FfiConverterLong.allocationSize(value.`phishingStatus`)
                    + FfiConverterOptionalLong.allocationSize(value.`authStatus`)
                    + FfiConverterLong.allocationSize(value.`method`)
                    + FfiConverterLong.allocationSize(value.`recipientCount`)
                    + FfiConverterOptionalLong.allocationSize(value.`encryptionAuthStatus`)
                    + FfiConverterOptionalLong.allocationSize(value.`ownerKeyVersion`)
                    + FfiConverterLong.allocationSize(value.`processingState`)
                    + FfiConverterBoolean.allocationSize(value.`processNeeded`)
                    + FfiConverterOptionalTypeDateTime.allocationSize(value.`sendAt`)
                    + FfiConverterOptionalString.allocationSize(value.`serverClassificationData`)
                    + FfiConverterOptionalByteArray.allocationSize(value.`kdfNonce`)
                    + FfiConverterTypeMailAddress.allocationSize(value.`sender`)
                    + FfiConverterSequenceTypeIdTupleGenerated.allocationSize(value.`attachments`)
                    + FfiConverterTypeIdTupleGenerated.allocationSize(value.`conversationEntry`)
                    + FfiConverterOptionalTypeMailAddress.allocationSize(value.`firstRecipient`)
                    + FfiConverterOptionalTypeIdTupleGenerated.allocationSize(value.`mailDetails`)
                    + FfiConverterOptionalTypeIdTupleGenerated.allocationSize(value.`mailDetailsDraft`)
                    + FfiConverterOptionalTypeBucketKey.allocationSize(value.`bucketKey`)
                    + FfiConverterSequenceTypeIdTupleGenerated.allocationSize(value.`sets`)
                    + FfiConverterOptionalTypeClientSpamClassifierResult.allocationSize(value.`clientSpamClassifierResult`)
                    + FfiConverterMapStringTypeElementValue.allocationSize(value.`errors`)
                    )

    /**
     * Appends each field at buf's current position with nothing between fields, so a reader has to
     * apply exactly this converter sequence to decode it.
     */
    override fun write(value: Mail, buf: ByteBuffer) {
        FfiConverterOptionalTypeIdTupleGenerated.write(value.`id`, buf)
        FfiConverterString.write(value.`permissions`, buf)
        FfiConverterLong.write(value.`format`, buf)
        FfiConverterOptionalByteArray.write(value.`ownerEncSessionKey`, buf)
        FfiConverterString.write(value.`subject`, buf)
        // receivedDate goes through the ULong converter while the neighbouring numeric fields use
        // Long, so read must use FfiConverterULong at this same position.
        FfiConverterULong.write(value.`receivedDate`, buf)
        FfiConverterLong.write(value.`state`, buf)
        // unread and confidential are adjacent Booleans; reordering one side only would go
        // undetected by the compiler.
        FfiConverterBoolean.write(value.`unread`, buf)
        FfiConverterBoolean.write(value.`confidential`, buf)
        FfiConverterLong.write(value.`replyType`, buf)
        FfiConverterOptionalTypeGeneratedId.write(value.`ownerGroup`, buf)
        FfiConverterOptionalString.write(value.`differentEnvelopeSender`, buf)
        FfiConverterBoolean.write(value.`listUnsubscribe`, buf)
        FfiConverterOptionalTypeDateTime.write(value.`movedTime`, buf)
        FfiConverterLong.write(value.`phishingStatus`, buf)
        FfiConverterOptionalLong.write(value.`authStatus`, buf)
        FfiConverterLong.write(value.`method`, buf)
        FfiConverterLong.write(value.`recipientCount`, buf)
        FfiConverterOptionalLong.write(value.`encryptionAuthStatus`, buf)
        FfiConverterOptionalLong.write(value.`ownerKeyVersion`, buf)
        FfiConverterLong.write(value.`processingState`, buf)
        FfiConverterBoolean.write(value.`processNeeded`, buf)
        FfiConverterOptionalTypeDateTime.write(value.`sendAt`, buf)
        FfiConverterOptionalString.write(value.`serverClassificationData`, buf)
        FfiConverterOptionalByteArray.write(value.`kdfNonce`, buf)
        // Embeds a whole MailAddress inline through FfiConverterTypeMailAddress, so sender's size
        // and layout come from that converter.
        FfiConverterTypeMailAddress.write(value.`sender`, buf)
        FfiConverterSequenceTypeIdTupleGenerated.write(value.`attachments`, buf)
        // Unlike id, mailDetails and mailDetailsDraft, conversationEntry has no Optional wrapper,
        // so a value is expected here.
        FfiConverterTypeIdTupleGenerated.write(value.`conversationEntry`, buf)
        FfiConverterOptionalTypeMailAddress.write(value.`firstRecipient`, buf)
        FfiConverterOptionalTypeIdTupleGenerated.write(value.`mailDetails`, buf)
        FfiConverterOptionalTypeIdTupleGenerated.write(value.`mailDetailsDraft`, buf)
        FfiConverterOptionalTypeBucketKey.write(value.`bucketKey`, buf)
        FfiConverterSequenceTypeIdTupleGenerated.write(value.`sets`, buf)
        FfiConverterOptionalTypeClientSpamClassifierResult.write(value.`clientSpamClassifierResult`, buf)
        // errors is written last; after it buf is positioned right past this Mail, so surrounding
        // data can follow it in the same buffer.
        FfiConverterMapStringTypeElementValue.write(value.`errors`, buf)
    }
}
