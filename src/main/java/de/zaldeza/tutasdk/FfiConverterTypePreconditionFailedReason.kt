package de.zaldeza.tutasdk

import java.nio.ByteBuffer

/**
 * Each variant is encoded as a 4-byte Int tag from 1 to 10, followed by its payload if it has one.
 * read, write and allocationSize must use the same numbering, or values written on one side decode
 * as the wrong variant on the other.
 */
public object FfiConverterTypePreconditionFailedReason: FfiConverterRustBuffer<PreconditionFailedReason> {
    override fun read(buf: ByteBuffer): PreconditionFailedReason {
        // The tag is read before any payload, so the buffer must sit at the start of a value. A
        // tag outside 1..10 throws instead of falling back to a default.
        return when(buf.getInt()) {
            1 -> PreconditionFailedReason.UnsubscribeFailure(
                FfiConverterTypeUnsubscribeFailureReason.read(buf),
                )
            2 -> PreconditionFailedReason.BookingFailure(
                FfiConverterTypeBookingFailureReason.read(buf),
                )
            3 -> PreconditionFailedReason.DomainFailure(
                FfiConverterTypeDomainFailureReason.read(buf),
                )
            4 -> PreconditionFailedReason.CustomDomainFailure(
                FfiConverterTypeCustomDomainFailureReason.read(buf),
                )
            5 -> PreconditionFailedReason.TemplateGroupFailure(
                FfiConverterTypeTemplateGroupFailureReason.read(buf),
                )
            6 -> PreconditionFailedReason.UsageTestFailure(
                FfiConverterTypeUsageTestFailureReason.read(buf),
                )
            // Tags 7, 8 and 9 carry no payload, so nothing more is read from the buffer for them.
            7 -> PreconditionFailedReason.FailureLocked
            8 -> PreconditionFailedReason.FailureUserDisabled
            9 -> PreconditionFailedReason.FailureUpgradeRequired
            10 -> PreconditionFailedReason.ImportFailure(
                FfiConverterTypeImportFailureReason.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal the bytes write emits. For example, FailureLocked takes exactly 4 bytes, and
     * ImportFailure takes 4 plus whatever its reason converter reports.
     */
    override fun allocationSize(value: PreconditionFailedReason): ULong {
        return when(value) {
            is PreconditionFailedReason.UnsubscribeFailure -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeUnsubscribeFailureReason.allocationSize(value.v1)
                )
            }
            is PreconditionFailedReason.BookingFailure -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeBookingFailureReason.allocationSize(value.v1)
                )
            }
            is PreconditionFailedReason.DomainFailure -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeDomainFailureReason.allocationSize(value.v1)
                )
            }
            is PreconditionFailedReason.CustomDomainFailure -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeCustomDomainFailureReason.allocationSize(value.v1)
                )
            }
            is PreconditionFailedReason.TemplateGroupFailure -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeTemplateGroupFailureReason.allocationSize(value.v1)
                )
            }
            is PreconditionFailedReason.UsageTestFailure -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeUsageTestFailureReason.allocationSize(value.v1)
                )
            }
            is PreconditionFailedReason.FailureLocked -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is PreconditionFailedReason.FailureUserDisabled -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is PreconditionFailedReason.FailureUpgradeRequired -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                )
            }
            is PreconditionFailedReason.ImportFailure -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeImportFailureReason.allocationSize(value.v1)
                )
            }
        }
    }

    override fun write(value: PreconditionFailedReason, buf: ByteBuffer) {
        // Each branch writes the tag first and then the payload, which is the order read expects.
        when(value) {
            is PreconditionFailedReason.UnsubscribeFailure -> {
                buf.putInt(1)
                FfiConverterTypeUnsubscribeFailureReason.write(value.v1, buf)
                Unit
            }
            is PreconditionFailedReason.BookingFailure -> {
                buf.putInt(2)
                FfiConverterTypeBookingFailureReason.write(value.v1, buf)
                Unit
            }
            is PreconditionFailedReason.DomainFailure -> {
                buf.putInt(3)
                FfiConverterTypeDomainFailureReason.write(value.v1, buf)
                Unit
            }
            is PreconditionFailedReason.CustomDomainFailure -> {
                buf.putInt(4)
                FfiConverterTypeCustomDomainFailureReason.write(value.v1, buf)
                Unit
            }
            is PreconditionFailedReason.TemplateGroupFailure -> {
                buf.putInt(5)
                FfiConverterTypeTemplateGroupFailureReason.write(value.v1, buf)
                Unit
            }
            is PreconditionFailedReason.UsageTestFailure -> {
                buf.putInt(6)
                FfiConverterTypeUsageTestFailureReason.write(value.v1, buf)
                Unit
            }
            is PreconditionFailedReason.FailureLocked -> {
                // Variants without a payload write only the tag.
                buf.putInt(7)
                Unit
            }
            is PreconditionFailedReason.FailureUserDisabled -> {
                buf.putInt(8)
                Unit
            }
            is PreconditionFailedReason.FailureUpgradeRequired -> {
                buf.putInt(9)
                Unit
            }
            is PreconditionFailedReason.ImportFailure -> {
                buf.putInt(10)
                FfiConverterTypeImportFailureReason.write(value.v1, buf)
                Unit
            }
        }
    }
}
