/*
 * Serializes an optional PreconditionFailedReason into a byte buffer as a tag byte of 0 for null
 * or 1 for a value, followed by the value's own encoding from
 * FfiConverterTypePreconditionFailedReason.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePreconditionFailedReason: FfiConverterRustBuffer<PreconditionFailedReason?> {
                override fun read(buf: ByteBuffer): PreconditionFailedReason? {
                    // The tag is read before anything else, so the buffer position must sit on the
                    // tag; for null, no further bytes are consumed.
                    if (buf.get().toInt() == 0) {
                        return null
                    }
                    return FfiConverterTypePreconditionFailedReason.read(buf)
                }

                override fun allocationSize(value: PreconditionFailedReason?): ULong {
                    if (value == null) {
                        return 1UL
                    } else {
                        return 1UL + FfiConverterTypePreconditionFailedReason.allocationSize(value)
                    }
                }

                override fun write(value: PreconditionFailedReason?, buf: ByteBuffer) {
                    if (value == null) {
                        buf.put(0)
                    } else {
                        buf.put(1)
                        FfiConverterTypePreconditionFailedReason.write(value, buf)
                    }
                }
            }
