/*
 * Holds a native call's outcome as a JNA structure: a one-byte code, which the getters read as 0
 * success, 1 error and 2 panic, plus a buffer for error data.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Structure

/**
 * JNA lays the fields out in memory in this order, so it must match the native struct.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField
    var code: Byte = 0
    @JvmField
    var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    /**
     * Whether the call succeeded.
     */
    val isSuccess: Boolean
        get() = code == 0.toByte()

    /**
     * Whether the call errored.
     */
    val isError: Boolean
        get() = code == 1.toByte()

    /**
     * Whether the call panicked.
     */
    val isPanic: Boolean
        get() = code == 2.toByte()

    class ByValue : UniffiRustCallStatus(), Structure.ByValue
    companion object {
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): ByValue {
            val callStatus = ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}
