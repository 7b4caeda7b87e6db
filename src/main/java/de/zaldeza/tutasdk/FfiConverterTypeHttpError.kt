package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * Encodes HttpError as an Int variant tag followed by that variant's fields. read, allocationSize
 * and write must agree on every tag and on field order, because the buffer holds nothing else that
 * tells variants apart.
 */
internal object FfiConverterTypeHttpError: FfiConverterRustBuffer<HttpError> {
    override fun read(buf: ByteBuffer): HttpError {
        
            // Tags run from 1 to 23 in declaration order, and any other value, including 0,
            // throws. Renumbering a variant changes how buffers written by the other side are
            // understood.
            return when(buf.getInt()) {
            1 -> HttpError.ConnectionError
            2 -> HttpError.BadRequestError
            3 -> HttpError.NotAuthenticatedError
            4 -> HttpError.NotAuthorizedError
            5 -> HttpError.NotFoundError
            6 -> HttpError.MethodNotAllowedError
            7 -> HttpError.RequestTimeoutError
            // The optional reason is read right after the tag, so this variant takes 4 bytes plus
            // whatever that optional occupies.
            8 -> HttpError.PreconditionFailedError(FfiConverterOptionalTypePreconditionFailedReason.read(buf))
            9 -> HttpError.LockedError
            // TooManyRequestsError and ServiceUnavailableError (tag 20) both carry an optional
            // suspensionTimeSec, read the same way.
            10 -> HttpError.TooManyRequestsError(FfiConverterOptionalULong.read(buf))
            11 -> HttpError.SessionExpiredError
            12 -> HttpError.AccessDeactivatedError
            13 -> HttpError.AccessExpiredError
            14 -> HttpError.AccessBlockedError
            15 -> HttpError.InvalidDataError
            16 -> HttpError.InvalidSoftwareVersionError
            17 -> HttpError.LimitReachedError
            18 -> HttpError.InternalServerError
            19 -> HttpError.BadGatewayError
            20 -> HttpError.ServiceUnavailableError(FfiConverterOptionalULong.read(buf))
            21 -> HttpError.InsufficientStorageError
            22 -> HttpError.ResourceError
            23 -> HttpError.PayloadTooLargeError
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
        
    }

    /**
     * Bytes write will produce: 4 for the Int tag plus each field's own size. A variant without
     * fields, such as LockedError, needs exactly 4. TooManyRequestsError needs 4 plus the size of
     * its optional ULong.
     */
    override fun allocationSize(value: HttpError) =
        when(value) {
            is HttpError.ConnectionError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.BadRequestError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.NotAuthenticatedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.NotAuthorizedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.NotFoundError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.MethodNotAllowedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.RequestTimeoutError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.PreconditionFailedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                + FfiConverterOptionalTypePreconditionFailedReason.allocationSize(value.v1)
                )
            }
            is HttpError.LockedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.TooManyRequestsError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                + FfiConverterOptionalULong.allocationSize(value.suspensionTimeSec)
                )
            }
            is HttpError.SessionExpiredError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.AccessDeactivatedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.AccessExpiredError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.AccessBlockedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.InvalidDataError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.InvalidSoftwareVersionError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.LimitReachedError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.InternalServerError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.BadGatewayError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.ServiceUnavailableError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                + FfiConverterOptionalULong.allocationSize(value.suspensionTimeSec)
                )
            }
            is HttpError.InsufficientStorageError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.ResourceError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is HttpError.PayloadTooLargeError -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
        }

    /**
     * Writes the tag first, then the fields in the order read expects. Each tag here must be the
     * one that read maps back to the same variant.
     */
    override fun write(value: HttpError, buf: ByteBuffer) {
        when(value) {
            is HttpError.ConnectionError -> {
                buf.putInt(1)
                Unit
            }
            is HttpError.BadRequestError -> {
                buf.putInt(2)
                Unit
            }
            is HttpError.NotAuthenticatedError -> {
                buf.putInt(3)
                Unit
            }
            is HttpError.NotAuthorizedError -> {
                buf.putInt(4)
                Unit
            }
            is HttpError.NotFoundError -> {
                buf.putInt(5)
                Unit
            }
            is HttpError.MethodNotAllowedError -> {
                buf.putInt(6)
                Unit
            }
            is HttpError.RequestTimeoutError -> {
                buf.putInt(7)
                Unit
            }
            is HttpError.PreconditionFailedError -> {
                buf.putInt(8)
                // The field goes after the tag so that read can pick the variant before decoding
                // the field.
                FfiConverterOptionalTypePreconditionFailedReason.write(value.v1, buf)
                Unit
            }
            is HttpError.LockedError -> {
                buf.putInt(9)
                Unit
            }
            is HttpError.TooManyRequestsError -> {
                buf.putInt(10)
                // suspensionTimeSec uses the same optional converter as read and allocationSize.
                // Changing one of the three without the others desynchronizes the buffer.
                FfiConverterOptionalULong.write(value.suspensionTimeSec, buf)
                Unit
            }
            is HttpError.SessionExpiredError -> {
                buf.putInt(11)
                Unit
            }
            is HttpError.AccessDeactivatedError -> {
                buf.putInt(12)
                Unit
            }
            is HttpError.AccessExpiredError -> {
                buf.putInt(13)
                Unit
            }
            is HttpError.AccessBlockedError -> {
                buf.putInt(14)
                Unit
            }
            is HttpError.InvalidDataError -> {
                buf.putInt(15)
                Unit
            }
            is HttpError.InvalidSoftwareVersionError -> {
                buf.putInt(16)
                Unit
            }
            is HttpError.LimitReachedError -> {
                buf.putInt(17)
                Unit
            }
            is HttpError.InternalServerError -> {
                buf.putInt(18)
                Unit
            }
            is HttpError.BadGatewayError -> {
                buf.putInt(19)
                Unit
            }
            is HttpError.ServiceUnavailableError -> {
                buf.putInt(20)
                // Same layout as TooManyRequestsError, but with tag 20.
                FfiConverterOptionalULong.write(value.suspensionTimeSec, buf)
                Unit
            }
            is HttpError.InsufficientStorageError -> {
                buf.putInt(21)
                Unit
            }
            is HttpError.ResourceError -> {
                buf.putInt(22)
                Unit
            }
            is HttpError.PayloadTooLargeError -> {
                buf.putInt(23)
                Unit
            }
        }
    }

}
