/*
 * Serializes a list of ElementValue as an Int element count and then each element's encoding in
 * list order, delegating the items to FfiConverterTypeElementValue.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeElementValue: FfiConverterRustBuffer<List<ElementValue>> {
    override fun read(buf: ByteBuffer): List<ElementValue> {
        val len = buf.getInt()
        // Items are read one after another from the same buffer, so each read must consume exactly
        // its own bytes.
        return List<ElementValue>(len) {
            FfiConverterTypeElementValue.read(buf)
        }
    }

    override fun allocationSize(value: List<ElementValue>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeElementValue.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ElementValue>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeElementValue.write(it, buf)
        }
    }
}
