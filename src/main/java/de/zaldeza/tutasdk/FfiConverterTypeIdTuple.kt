/*
 * Encodes an IdTuple as its listId string followed by its elementId string; read, write and
 * allocationSize must keep this field order so a buffer round-trips.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
object FfiConverterTypeIdTuple: FfiConverterRustBuffer<IdTuple> {
    override fun read(buf: ByteBuffer): IdTuple {
        // Arguments are evaluated in source order, so listId is read before elementId.
        return IdTuple(
            listId = FfiConverterString.read(buf),
            elementId = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: IdTuple): ULong = (
            FfiConverterString.allocationSize(value.listId)
            + FfiConverterString.allocationSize(value.elementId)
    )

    override fun write(value: IdTuple, buf: ByteBuffer) {
        FfiConverterString.write(value.listId, buf)
        FfiConverterString.write(value.elementId, buf)
    }
}
