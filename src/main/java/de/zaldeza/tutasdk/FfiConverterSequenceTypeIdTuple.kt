/*
 * Encodes a list of IdTuple as a four-byte count followed by each tuple in order, delegating every
 * element to FfiConverterTypeIdTuple; allocationSize sums what write emits.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
object FfiConverterSequenceTypeIdTuple: FfiConverterRustBuffer<List<IdTuple>> {
    override fun read(buf: ByteBuffer): List<IdTuple> {
        val len = buf.getInt()
        // The count read first decides how many tuples are read.
        return List<IdTuple>(len) {
            FfiConverterTypeIdTuple.read(buf)
        }
    }

    override fun allocationSize(value: List<IdTuple>): ULong {
        // Four bytes cover the Int count written by putInt.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeIdTuple.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<IdTuple>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeIdTuple.write(it, buf)
        }
    }
}
