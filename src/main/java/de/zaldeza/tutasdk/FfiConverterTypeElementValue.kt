/*
 * Converts ElementValue variants to and from a ByteBuffer. Each value is a 4-byte Int tag from 1
 * to 12 that names the variant, followed by the payload that the variant's converter writes for
 * v1. read, allocationSize and write must agree on the tag number and payload converter for every
 * variant, because read decodes what write produced by matching the same tag. Dict and Array
 * payloads go through map and sequence converters of ElementValue, so nested values call back into
 * this object.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeElementValue : FfiConverterRustBuffer<ElementValue> {
    /**
     * getInt consumes the 4-byte tag, and then the chosen converter consumes the payload. This
     * leaves the buffer positioned just after this value, so the caller can read the next field.
     */
    override fun read(buf: ByteBuffer): ElementValue =
        when (buf.getInt()) {
            1 -> ElementValue.Null
            // Strings, generated ids and custom ids all use the String converter, so only the tag
            // (2, 7 or 8) tells them apart when reading.
            2 -> ElementValue.String(
                FfiConverterString.read(buf),
            )
            // Tag 3 holds a Long and tag 5 holds a ULong; using the wrong converter for either tag
            // would misread the payload bytes.
            3 -> ElementValue.Number(
                FfiConverterLong.read(buf),
            )
            4 -> ElementValue.Bytes(
                FfiConverterByteArray.read(buf),
            )
            5 -> ElementValue.Date(
                FfiConverterULong.read(buf),
            )
            6 -> ElementValue.Bool(
                FfiConverterBoolean.read(buf),
            )
            7 -> ElementValue.IdGeneratedId(
                FfiConverterString.read(buf),
            )
            8 -> ElementValue.IdCustomId(
                FfiConverterString.read(buf),
            )
            9 -> ElementValue.IdTupleGeneratedElementId(
                FfiConverterTypeIdTupleGenerated.read(buf),
            )
            10 -> ElementValue.Dict(
                FfiConverterMapStringTypeElementValue.read(buf),
            )
            11 -> ElementValue.Array(
                FfiConverterSequenceTypeElementValue.read(buf),
            )
            // Tag 12 is not next to tag 9, although both are id tuples. The numbering has to stay
            // identical to the one in write.
            12 -> ElementValue.IdTupleCustomElementId(
                FfiConverterTypeIdTupleCustom.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * The size is the 4-byte tag plus the payload size reported by the variant's converter. For
     * example, Null needs only 4 bytes, and a Dict needs 4 plus whatever the map converter reports
     * for its entries.
     */
    override fun allocationSize(value: ElementValue): ULong =
        when (value) {
            is ElementValue.Null -> 4UL
            is ElementValue.String -> (
                4UL
                    + FfiConverterString.allocationSize(value.v1)
            )
            is ElementValue.Number -> (
                4UL
                    + FfiConverterLong.allocationSize(value.v1)
            )
            is ElementValue.Bytes -> (
                4UL
                    + FfiConverterByteArray.allocationSize(value.v1)
            )
            is ElementValue.Date -> (
                4UL
                    + FfiConverterULong.allocationSize(value.v1)
            )
            is ElementValue.Bool -> (
                4UL
                    + FfiConverterBoolean.allocationSize(value.v1)
            )
            is ElementValue.IdGeneratedId -> (
                4UL
                    + FfiConverterString.allocationSize(value.v1)
            )
            is ElementValue.IdCustomId -> (
                4UL
                    + FfiConverterString.allocationSize(value.v1)
            )
            is ElementValue.IdTupleGeneratedElementId -> (
                4UL
                    + FfiConverterTypeIdTupleGenerated.allocationSize(value.v1)
            )
            is ElementValue.Dict -> (
                4UL
                    + FfiConverterMapStringTypeElementValue.allocationSize(value.v1)
            )
            is ElementValue.Array -> (
                4UL
                    + FfiConverterSequenceTypeElementValue.allocationSize(value.v1)
            )
            is ElementValue.IdTupleCustomElementId -> (
                4UL
                    + FfiConverterTypeIdTupleCustom.allocationSize(value.v1)
            )
        }

    /**
     * Writes the tag and then the payload, which is the order read expects. The buffer needs room
     * for allocationSize(value) bytes at its current position; otherwise ByteBuffer throws
     * BufferOverflowException.
     */
    override fun write(value: ElementValue, buf: ByteBuffer) {
        when (value) {
            is ElementValue.Null -> {
                // Null carries no payload, so its whole encoding is the Int 1.
                buf.putInt(1)
            }
            is ElementValue.String -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
            }
            is ElementValue.Number -> {
                buf.putInt(3)
                FfiConverterLong.write(value.v1, buf)
            }
            is ElementValue.Bytes -> {
                buf.putInt(4)
                FfiConverterByteArray.write(value.v1, buf)
            }
            is ElementValue.Date -> {
                buf.putInt(5)
                FfiConverterULong.write(value.v1, buf)
            }
            is ElementValue.Bool -> {
                buf.putInt(6)
                FfiConverterBoolean.write(value.v1, buf)
            }
            is ElementValue.IdGeneratedId -> {
                buf.putInt(7)
                FfiConverterString.write(value.v1, buf)
            }
            is ElementValue.IdCustomId -> {
                buf.putInt(8)
                FfiConverterString.write(value.v1, buf)
            }
            is ElementValue.IdTupleGeneratedElementId -> {
                buf.putInt(9)
                FfiConverterTypeIdTupleGenerated.write(value.v1, buf)
            }
            is ElementValue.Dict -> {
                buf.putInt(10)
                FfiConverterMapStringTypeElementValue.write(value.v1, buf)
            }
            is ElementValue.Array -> {
                buf.putInt(11)
                FfiConverterSequenceTypeElementValue.write(value.v1, buf)
            }
            is ElementValue.IdTupleCustomElementId -> {
                buf.putInt(12)
                FfiConverterTypeIdTupleCustom.write(value.v1, buf)
            }
        }.let { Unit } // used as an expression so the `when` must be exhaustive
    }
}
