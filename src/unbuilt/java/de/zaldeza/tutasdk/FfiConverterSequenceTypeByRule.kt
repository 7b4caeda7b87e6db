/*
 * Encodes a list of ByRule as a 4-byte count followed by each rule via FfiConverterTypeByRule, and
 * decodes it by reading that count and then that many rules.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeByRule: FfiConverterRustBuffer<List<ByRule>> {
    override fun read(buf: ByteBuffer): List<ByRule> {
        val len = buf.getInt()
        return List<ByRule>(len) {
            FfiConverterTypeByRule.read(buf)
        }
    }

    override fun allocationSize(value: List<ByRule>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeByRule.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ByRule>, buf: ByteBuffer) {
        // The count comes first so that read can size the list before decoding the items.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeByRule.write(it, buf)
        }
    }
}
