/*
 * Passes RestClient objects across the native boundary as 8-byte pointers. Lowering stores the
 * object in handleMap and wraps the returned handle as a Pointer, while lifting wraps an incoming
 * pointer in RestClientImpl.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeRestClient: FfiConverter<RestClient, Pointer> {
    internal val handleMap = UniffiHandleMap<RestClient>()

    override fun lower(value: RestClient): Pointer {
        return Pointer(handleMap.insert(value))
    }

    override fun lift(value: Pointer): RestClient {
        return RestClientImpl(value)
    }

    override fun read(buf: ByteBuffer): RestClient {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: RestClient) = 8UL

    override fun write(value: RestClient, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
