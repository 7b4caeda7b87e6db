/*
 * Converts HttpMethod to and from a buffer as a single four-byte Int holding the constant's
 * ordinal plus one.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeHttpMethod: FfiConverterRustBuffer<HttpMethod> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 maps to the first constant; 0 or a value past the last constant lands here
        // as an out-of-range index.
        HttpMethod.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: HttpMethod) = 4UL

    override fun write(value: HttpMethod, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
