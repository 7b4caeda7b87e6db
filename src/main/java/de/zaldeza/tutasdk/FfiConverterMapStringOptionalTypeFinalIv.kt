/*
 * Serializes a map from strings to optional byte arrays as a 4-byte entry count, then each key
 * followed by its value. The read, allocationSize and write methods must agree on this layout, and
 * entries are read back in the order they were written.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterMapStringOptionalTypeFinalIv: FfiConverterRustBuffer<Map<String, ByteArray?>> {
   override fun read(buf: ByteBuffer): Map<String, ByteArray?> {
      val len = buf.getInt()
      // If a key repeats in the buffer, the later value overwrites the earlier one, so the map can
      // hold fewer than len entries.
      return buildMap<String, ByteArray?>(len) {
         repeat(len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterOptionalTypeFinalIv.read(buf)
            this[k] = v
         }
      }
   }

   override fun allocationSize(value: Map<String, ByteArray?>): ULong {
      // Four bytes cover the Int count written by putInt, and each entry adds its key size plus
      // its optional value size.
      val spaceForMapSize = 4.toULong()
      val sizeForEntries = value.map {
         (FfiConverterString.allocationSize(it.key) + FfiConverterOptionalTypeFinalIv.allocationSize(
            it.value
         ))
      }.sum()
      return spaceForMapSize + sizeForEntries
   }

   override fun write(value: Map<String, ByteArray?>, buf: ByteBuffer) {
      buf.putInt(value.size)
      // The parens on `(k, v)` destructure each entry, so this uses Kotlin's forEach over the entries
      value.forEach { (k, v) ->
         FfiConverterString.write(k, buf)
         FfiConverterOptionalTypeFinalIv.write(v, buf)
      }
   }
}
