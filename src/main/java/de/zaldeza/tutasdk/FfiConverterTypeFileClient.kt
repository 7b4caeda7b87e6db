/*
 * Passes FileClient objects across the native boundary as 8-byte handles. lower stores the object
 * in handleMap and wraps the handle in a Pointer, while lift wraps an incoming Pointer in
 * FileClientImpl.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeFileClient : FfiConverter<FileClient, Pointer> {
    internal val handleMap = UniffiHandleMap<FileClient>()

    override fun lower(value: FileClient): Pointer = Pointer(handleMap.insert(value))

    override fun lift(value: Pointer): FileClient = FileClientImpl(value)

    override fun read(buf: ByteBuffer): FileClient = lift(Pointer(buf.getLong()))

    override fun allocationSize(value: FileClient) = 8UL

    override fun write(value: FileClient, buf: ByteBuffer) {
        // This calls lower, so every write adds a new entry to handleMap.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
