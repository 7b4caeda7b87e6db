/*
 * Handles nullable MailAddress values for buffer transfer, writing a 0 byte for null, or a 1 byte
 * followed by FfiConverterTypeMailAddress's encoding of the address.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMailAddress: FfiConverterRustBuffer<MailAddress?> {
                override fun read(buf: ByteBuffer): MailAddress? {
                    if (buf.get().toInt() == 0) {
                        return null
                    }
                    return FfiConverterTypeMailAddress.read(buf)
                }

                override fun allocationSize(value: MailAddress?): ULong {
                    // A null address needs only the tag byte, so the size is 1; otherwise the tag
                    // adds 1 to the inner size.
                    if (value == null) {
                        return 1UL
                    } else {
                        return 1UL + FfiConverterTypeMailAddress.allocationSize(value)
                    }
                }

                override fun write(value: MailAddress?, buf: ByteBuffer) {
                    if (value == null) {
                        buf.put(0)
                    } else {
                        buf.put(1)
                        FfiConverterTypeMailAddress.write(value, buf)
                    }
                }
            }
