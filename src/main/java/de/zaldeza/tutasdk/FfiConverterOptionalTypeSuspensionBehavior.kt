/*
 * Converts a nullable SuspensionBehavior to and from a buffer by prefixing a presence byte and
 * delegating the value itself to FfiConverterTypeSuspensionBehavior.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSuspensionBehavior: FfiConverterRustBuffer<SuspensionBehavior?> {
                override fun read(buf: ByteBuffer): SuspensionBehavior? {
                    if (buf.get().toInt() == 0) {
                        return null
                    }
                    return FfiConverterTypeSuspensionBehavior.read(buf)
                }

                override fun allocationSize(value: SuspensionBehavior?): ULong {
                    // The size is the tag byte alone for null, otherwise the tag plus the inner
                    // size, and it must match exactly what write puts.
                    if (value == null) {
                        return 1UL
                    } else {
                        return 1UL + FfiConverterTypeSuspensionBehavior.allocationSize(value)
                    }
                }

                override fun write(value: SuspensionBehavior?, buf: ByteBuffer) {
                    if (value == null) {
                        buf.put(0)
                    } else {
                        // Tag 1 is written before the value so that read sees it first.
                        buf.put(1)
                        FfiConverterTypeSuspensionBehavior.write(value, buf)
                    }
                }
            }
