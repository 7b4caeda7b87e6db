/*
 * Maps MailFacade objects to native Pointers and back, either directly through lift and lower or
 * as an 8-byte long in a ByteBuffer through read and write.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeMailFacade: FfiConverter<MailFacade, Pointer> {

    override fun lower(value: MailFacade): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): MailFacade {
        return MailFacade(value)
    }

    override fun read(buf: ByteBuffer): MailFacade {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8 to match the single putLong in write and getLong in read.
     */
    override fun allocationSize(value: MailFacade) = 8UL

    override fun write(value: MailFacade, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
