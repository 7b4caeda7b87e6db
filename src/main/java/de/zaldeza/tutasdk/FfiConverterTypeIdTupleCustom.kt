/*
 * Encodes IdTupleCustom as two strings back to back, listId first and elementId second. read,
 * write and allocationSize must all use this same order, or the two sides of the buffer fall out
 * of step.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeIdTupleCustom: FfiConverterRustBuffer<IdTupleCustom> {
    override fun read(buf: ByteBuffer): IdTupleCustom {
        // Arguments are positional, so the constructor's first parameter must be the listId that
        // write puts first.
        return IdTupleCustom(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: IdTupleCustom) = (
            FfiConverterString.allocationSize(value.listId) +
            FfiConverterString.allocationSize(value.elementId)
    )

    override fun write(value: IdTupleCustom, buf: ByteBuffer) {
            FfiConverterString.write(value.listId, buf)
            FfiConverterString.write(value.elementId, buf)
    }
}
