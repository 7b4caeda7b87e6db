/*
 * Lists the HTTP failure kinds an operation can report as a sealed hierarchy, so a when over it
 * can be exhaustive. Three cases carry data: a nullable precondition reason, or a nullable
 * suspension time in seconds. Every other case is a singleton object without fields.
 */
package de.zaldeza.tutasdk

/**
 * Http error returned by an operation.
 */
sealed class HttpError {
    companion object


    data class PreconditionFailedError(
        val v1: PreconditionFailedReason?
    ) : HttpError() {
        companion object
    }
    
    /**
     * suspensionTimeSec is unsigned and null when no suspension time is known.
     */
    data class TooManyRequestsError(
        val suspensionTimeSec: kotlin.ULong?
    ) : HttpError() {
        companion object
    }
    
    data class ServiceUnavailableError(
        val suspensionTimeSec: kotlin.ULong?
    ) : HttpError() {
        companion object
    }
    
    object BadGatewayError : HttpError()
    
    object ConnectionError : HttpError()
    
    object BadRequestError : HttpError()
    
    object NotAuthenticatedError : HttpError()
    
    object AccessDeactivatedError : HttpError()
    
    object AccessBlockedError : HttpError()
    
    object AccessExpiredError : HttpError()
    
    object NotAuthorizedError : HttpError()
    
    object NotFoundError : HttpError()
    
    object MethodNotAllowedError : HttpError()
    
    object RequestTimeoutError : HttpError()
    
    object LimitReachedError : HttpError()
    
    object InternalServerError : HttpError()
    
    object SessionExpiredError : HttpError()
    
    object InsufficientStorageError : HttpError()
    
    object InvalidSoftwareVersionError : HttpError()
    
    object PayloadTooLargeError : HttpError()
    
    object LockedError : HttpError()
    
    object InvalidDataError : HttpError()
    
    object ResourceError : HttpError()
    
    
}
