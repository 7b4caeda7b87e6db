/*
 * Encodes a nullable IdTupleGenerated as a one-byte presence tag, followed by the bytes
 * FfiConverterTypeIdTupleGenerated produces when a value is present; read, allocationSize and
 * write must agree on this layout.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeIdTupleGenerated: FfiConverterRustBuffer<IdTupleGenerated?> {
                override fun read(buf: ByteBuffer): IdTupleGenerated? {
                    // Only a zero tag means null; any other byte value is taken as present.
                    if (buf.get().toInt() == 0) {
                        return null
                    }
                    return FfiConverterTypeIdTupleGenerated.read(buf)
                }

                override fun allocationSize(value: IdTupleGenerated?): ULong {
                    if (value == null) {
                        return 1UL
                    } else {
                        // For example, if the inner size is 16, this returns 17.
                        return 1UL + FfiConverterTypeIdTupleGenerated.allocationSize(value)
                    }
                }

                override fun write(value: IdTupleGenerated?, buf: ByteBuffer) {
                    if (value == null) {
                        buf.put(0)
                    } else {
                        buf.put(1)
                        FfiConverterTypeIdTupleGenerated.write(value, buf)
                    }
                }
            }
