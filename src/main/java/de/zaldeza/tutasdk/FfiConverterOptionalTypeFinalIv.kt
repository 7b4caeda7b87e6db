/*
 * Encodes a nullable byte array as a one-byte flag, 0 for null and 1 otherwise; the array's own
 * encoding follows only when present.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeFinalIv: FfiConverterRustBuffer<ByteArray?> {
   override fun read(buf: ByteBuffer): ByteArray? {
      // On read, any nonzero flag byte counts as present, though write only ever emits 1.
      if (buf.get().toInt() == 0) {
         return null
      }
      return FfiConverterByteArray.read(buf)
   }

   override fun allocationSize(bs: ByteArray?): ULong {
      if (bs == null) {
         return 1.toULong()
      } else {
         return 1UL + FfiConverterByteArray.allocationSize(bs)
      }
   }

   override fun write(bs: ByteArray?, buf: ByteBuffer) {
      if (bs == null) {
         buf.put(0)
      } else {
         buf.put(1)
         FfiConverterByteArray.write(bs, buf)
      }
   }
}
