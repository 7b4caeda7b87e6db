/*
 * Carries a List of IdTupleGenerated through a buffer: write puts the size as an Int and then each
 * tuple, and read rebuilds the list from that count.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeIdTupleGenerated: FfiConverterRustBuffer<List<IdTupleGenerated>> {
    override fun read(buf: ByteBuffer): List<IdTupleGenerated> {
        val len = buf.getInt()
        return List<IdTupleGenerated>(len) {
            FfiConverterTypeIdTupleGenerated.read(buf)
        }
    }

    override fun allocationSize(value: List<IdTupleGenerated>): ULong {
        val sizeForLength = 4UL
        // For 3 tuples whose inner sizes sum to S, the result is 4 + S bytes.
        val sizeForItems = value.map { FfiConverterTypeIdTupleGenerated.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<IdTupleGenerated>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeIdTupleGenerated.write(it, buf)
        }
    }
}
