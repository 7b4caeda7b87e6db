/*
 * Encodes a string-to-string map as a 4-byte entry count followed by each key and then its value,
 * each in FfiConverterString's form. read, write and allocationSize must walk the entries in that
 * same key-then-value order.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterMapStringString: FfiConverterRustBuffer<Map<String, String>> {
   override fun read(buf: ByteBuffer): Map<String, String> {
      val len = buf.getInt()
      // If a key repeats in the buffer, the later value replaces the earlier one and the map ends
      // up smaller than len.
      return buildMap<String, String>(len) {
         repeat(len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterString.read(buf)
            this[k] = v
         }
      }
   }

   override fun allocationSize(value: Map<String, String>): ULong {
      val spaceForMapSize = 4.toULong()
      val sizeForEntries = value.map {
         (FfiConverterString.allocationSize(it.key) + FfiConverterString.allocationSize(
            it.value
         ))
      }.sum()
      // An empty map needs only the 4 count bytes.
      return spaceForMapSize + sizeForEntries
   }

   override fun write(value: Map<String, String>, buf: ByteBuffer) {
      buf.putInt(value.size)
      value.forEach { (k, v) ->
         FfiConverterString.write(k, buf)
         FfiConverterString.write(v, buf)
      }
   }
}
