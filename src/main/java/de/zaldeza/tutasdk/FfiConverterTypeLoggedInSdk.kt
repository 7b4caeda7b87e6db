package de.zaldeza.tutasdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeLoggedInSdk: FfiConverter<LoggedInSdk, Pointer> {

    override fun lower(value: LoggedInSdk): Pointer {
            // Each call passes the pointer returned by uniffiClonePointer.
            return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): LoggedInSdk {
        return LoggedInSdk(value)
    }

    override fun read(buf: ByteBuffer): LoggedInSdk {
        // The Rust code always writes pointers as 8 bytes, and will
        // fail to compile if they don't fit.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Eight bytes for the pointer stored as a long by write and taken by read.
     */
    override fun allocationSize(value: LoggedInSdk) = 8UL

    override fun write(value: LoggedInSdk, buf: ByteBuffer) {
        // The Rust code always expects pointers written as 8 bytes,
        // and will fail to compile if they don't fit.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
