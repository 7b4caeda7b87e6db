/*
 * Serializes a MailAddress into a ByteBuffer and rebuilds it from one, handling id, name, address,
 * contact and errors in that order. read, allocationSize and write use the same converter
 * sequence, and the Mail converter calls this one to embed sender and firstRecipient.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeMailAddress: FfiConverterRustBuffer<MailAddress> {
    override fun read(buf: ByteBuffer): MailAddress {
        // Positional construction, so the reads must follow the MailAddress constructor's
        // parameter order.
        return MailAddress(
            FfiConverterOptionalTypeCustomId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeIdTupleGenerated.read(buf),
            FfiConverterMapStringTypeElementValue.read(buf),
        )
    }

    override fun allocationSize(value: MailAddress) = (
            FfiConverterOptionalTypeCustomId.allocationSize(value.`id`)
                    + FfiConverterString.allocationSize(value.`name`)
                    + FfiConverterString.allocationSize(value.`address`)
                    + FfiConverterOptionalTypeIdTupleGenerated.allocationSize(value.`contact`)
                    + FfiConverterMapStringTypeElementValue.allocationSize(value.`errors`)
                    )

    /**
     * name and address are both Strings, so swapping their lines here but not in read would
     * exchange them unnoticed.
     */
    override fun write(value: MailAddress, buf: ByteBuffer) {
        FfiConverterOptionalTypeCustomId.write(value.`id`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterString.write(value.`address`, buf)
        FfiConverterOptionalTypeIdTupleGenerated.write(value.`contact`, buf)
        FfiConverterMapStringTypeElementValue.write(value.`errors`, buf)
    }
}
