/*
 * Encodes FileClientException as a 4-byte Int tag with no message or other payload: NotFound is 1,
 * IoException is 2 and Unknown is 3, so every variant takes exactly 4 bytes.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeFileClientError : FfiConverterRustBuffer<FileClientException> {
    /**
     * Each read builds a new exception instance from the tag. A tag outside 1 to 3 throws a
     * RuntimeException instead of returning a value.
     */
    override fun read(buf: ByteBuffer): FileClientException = when(buf.getInt()) {
                1 -> FileClientException.NotFound()
            2 -> FileClientException.IoException()
            3 -> FileClientException.Unknown()
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    override fun allocationSize(value: FileClientException): ULong = when(value) {
            is FileClientException.NotFound -> 4UL
            is FileClientException.IoException -> 4UL
            is FileClientException.Unknown -> 4UL
        }

    override fun write(value: FileClientException, buf: ByteBuffer) {
        // These tags must stay identical to the ones read matches.
        when(value) {
                    is FileClientException.NotFound -> {
                buf.putInt(1)
            }
                is FileClientException.IoException -> {
                buf.putInt(2)
            }
                is FileClientException.Unknown -> {
                buf.putInt(3)
            }
                }.let { Unit } // used as an expression so the `when` must be exhaustive
    }
}
