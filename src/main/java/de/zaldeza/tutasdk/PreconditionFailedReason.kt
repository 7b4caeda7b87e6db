/*
 * Names the cause of a 412 answer. Seven variants each wrap the reason enum for one failure area.
 * FailureLocked, FailureUserDisabled and FailureUpgradeRequired carry no detail and are single
 * objects.
 */
package de.zaldeza.tutasdk

/**
 * Why the server answered 412 Precondition Failed.
 */
sealed class PreconditionFailedReason {
    data class UnsubscribeFailure(val v1: UnsubscribeFailureReason) : PreconditionFailedReason()

    data class BookingFailure(val v1: BookingFailureReason) : PreconditionFailedReason()

    data class DomainFailure(val v1: DomainFailureReason) : PreconditionFailedReason()

    data class CustomDomainFailure(val v1: CustomDomainFailureReason) : PreconditionFailedReason()

    data class TemplateGroupFailure(val v1: TemplateGroupFailureReason) : PreconditionFailedReason()

    data class UsageTestFailure(val v1: UsageTestFailureReason) : PreconditionFailedReason()

    /**
     * Being an object, it is one shared instance, so it can be matched by identity.
     */
    object FailureLocked : PreconditionFailedReason()

    object FailureUserDisabled : PreconditionFailedReason()

    object FailureUpgradeRequired : PreconditionFailedReason()

    data class ImportFailure(val v1: ImportFailureReason) : PreconditionFailedReason()
}
