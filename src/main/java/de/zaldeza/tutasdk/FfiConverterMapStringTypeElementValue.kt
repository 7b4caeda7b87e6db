/*
 * Encodes a map from strings to ElementValue as a 4-byte entry count followed by each key and then
 * its value. Keys use FfiConverterString and values use FfiConverterTypeElementValue, and all
 * three methods must keep that order.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeElementValue: FfiConverterRustBuffer<Map<String, ElementValue>> {
   override fun read(buf: ByteBuffer): Map<String, ElementValue> {
      val len = buf.getInt()
      // If a key repeats in the buffer, the later value replaces the earlier one.
      return buildMap<String, ElementValue>(len) {
         repeat(len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterTypeElementValue.read(buf)
            this[k] = v
         }
      }
   }

   override fun allocationSize(value: Map<String, ElementValue>): ULong {
      val spaceForMapSize = 4.toULong()
      val sizeForEntries = value.map {
         (FfiConverterString.allocationSize(it.key) + FfiConverterTypeElementValue.allocationSize(
            it.value
         ))
      }.sum()
      // An empty map needs only the 4 count bytes.
      return spaceForMapSize + sizeForEntries
   }

   override fun write(value: Map<String, ElementValue>, buf: ByteBuffer) {
      buf.putInt(value.size)
      value.forEach { (k, v) ->
         FfiConverterString.write(k, buf)
         FfiConverterTypeElementValue.write(v, buf)
      }
   }
}
