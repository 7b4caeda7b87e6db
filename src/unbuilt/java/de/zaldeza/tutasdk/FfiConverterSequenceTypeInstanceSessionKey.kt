/*
 * Encodes a list of InstanceSessionKey as an Int count followed by each element in order, using
 * FfiConverterTypeInstanceSessionKey for every item.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterSequenceTypeInstanceSessionKey: FfiConverterRustBuffer<List<InstanceSessionKey>> {
    override fun read(buf: ByteBuffer): List<InstanceSessionKey> {
        val len = buf.getInt()
        // Elements are read in index order, so each read consumes the next element's bytes.
        return List<InstanceSessionKey>(len) {
            FfiConverterTypeInstanceSessionKey.read(buf)
        }
    }

    override fun allocationSize(value: List<InstanceSessionKey>): ULong {
        val sizeForLength = 4UL
        // An empty list sums to 0, so it needs only the 4 count bytes.
        val sizeForItems = value.map { FfiConverterTypeInstanceSessionKey.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<InstanceSessionKey>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeInstanceSessionKey.write(it, buf)
        }
    }
}
