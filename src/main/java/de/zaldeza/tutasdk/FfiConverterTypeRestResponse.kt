package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * The fields are written back to back in the order status, headers, body; read, write and
 * allocationSize must keep that order.
 */
public object FfiConverterTypeRestResponse: FfiConverterRustBuffer<RestResponse> {
    override fun read(buf: ByteBuffer): RestResponse {
        return RestResponse(
            status = FfiConverterUInt.read(buf),
            headers = FfiConverterMapStringString.read(buf),
            body = FfiConverterOptionalByteArray.read(buf),
        )
    }

    override fun allocationSize(value: RestResponse): ULong {
        return (
            FfiConverterUInt.allocationSize(value.status)
            + FfiConverterMapStringString.allocationSize(value.headers)
            + FfiConverterOptionalByteArray.allocationSize(value.body)
        )
    }

    override fun write(value: RestResponse, buf: ByteBuffer) {
        FfiConverterUInt.write(value.status, buf)
        FfiConverterMapStringString.write(value.headers, buf)
        FfiConverterOptionalByteArray.write(value.body, buf)
    }
}
