/*
 * Encodes RestClientOptions as its three fields laid end to end (headers, then body, then
 * suspensionBehavior), each through its own converter. read, allocationSize and write all walk the
 * fields in that same order, because the buffer holds no field names or offsets.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeRestClientOptions: FfiConverterRustBuffer<RestClientOptions> {
    override fun read(buf: ByteBuffer): RestClientOptions {
        return RestClientOptions(
            headers = FfiConverterMapStringString.read(buf),
            body = FfiConverterOptionalByteArray.read(buf),
            suspensionBehavior = FfiConverterOptionalTypeSuspensionBehavior.read(buf),
        )
    }

    override fun allocationSize(value: RestClientOptions): ULong {
        // The total is the plain sum of the three field sizes, with no tag or header of its own.
        return (
            FfiConverterMapStringString.allocationSize(value.headers)
            + FfiConverterOptionalByteArray.allocationSize(value.body)
            + FfiConverterOptionalTypeSuspensionBehavior.allocationSize(value.suspensionBehavior)
        )
    }

    override fun write(value: RestClientOptions, buf: ByteBuffer) {
        FfiConverterMapStringString.write(value.headers, buf)
        FfiConverterOptionalByteArray.write(value.body, buf)
        FfiConverterOptionalTypeSuspensionBehavior.write(value.suspensionBehavior, buf)
    }
}
