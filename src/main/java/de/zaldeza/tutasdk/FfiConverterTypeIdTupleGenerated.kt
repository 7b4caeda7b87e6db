package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * Encodes IdTupleGenerated as two strings back to back, listId then elementId. read mirrors write,
 * and allocationSize gives the byte count write will use.
 */
public object FfiConverterTypeIdTupleGenerated: FfiConverterRustBuffer<IdTupleGenerated> {
    override fun read(buf: ByteBuffer): IdTupleGenerated {
        return IdTupleGenerated(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The result is the sum of the two string encodings, so the buffer can be sized before write
     * runs.
     */
    override fun allocationSize(value: IdTupleGenerated) = (
            FfiConverterString.allocationSize(value.listId) +
            FfiConverterString.allocationSize(value.elementId)
    )

    override fun write(value: IdTupleGenerated, buf: ByteBuffer) {
            FfiConverterString.write(value.listId, buf)
            FfiConverterString.write(value.elementId, buf)
    }
}
