package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteOrder

/**
 * Field order must match the native struct: capacity, len, then the data pointer. capacity and len
 * are unsigned 64-bit values there, held as Long because the JVM has no unsigned types.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue: RustBuffer(), Structure.ByValue

    companion object {
        internal fun alloc(size: ULong = 0UL) = rustCall() { status ->
            UniffiLib.INSTANCE.ffi_tutasdk_rustbuffer_alloc(size.toLong(), status)
        }.also {
            if(it.data == null) {
               throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
           }
        }

        internal fun free(buf: RustBuffer.ByValue) = rustCall() { status ->
            UniffiLib.INSTANCE.ffi_tutasdk_rustbuffer_free(buf, status)
        }
    }

    // A view of the len bytes in use, big-endian as the converters read and write them; null when
    // there is no data pointer.
    fun asByteBuffer() =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
