package de.zaldeza.tutasdk

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bridges Rust calls into Kotlin RestClient implementations. requestBinary hands Rust a foreign
 * future and reports its outcome later through the given completion callback.
 */
internal object uniffiCallbackInterfaceRestClient {
    internal object requestBinary : UniffiCallbackInterfaceRestClientMethod0 {
        override fun callback(`uniffiHandle`: Long,`url`: RustBuffer.ByValue,`method`: RustBuffer.ByValue,`options`: RustBuffer.ByValue,uniffiFutureCallback: UniffiForeignFutureCompleteRustBuffer,uniffiCallbackData: Long,uniffiOutReturn: UniffiForeignFuture,) {
            val uniffiObj = FfiConverterTypeRestClient.handleMap.get(uniffiHandle)
            val makeCall = suspend {
                uniffiObj.`requestBinary`(
                    FfiConverterString.lift(`url`),
                    FfiConverterTypeHttpMethod.lift(`method`),
                    FfiConverterTypeRestClientOptions.lift(`options`),
                )
            }
            val handleSuccess = { returnValue: RestResponse ->
                val uniffiResult = UniffiForeignFutureStructRustBuffer.UniffiByValue(
                    FfiConverterTypeRestResponse.lower(returnValue),
                    UniffiRustCallStatus.ByValue(),
                )
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            // On error an empty RustBuffer fills the return slot.
            val handleError = { callStatus: UniffiRustCallStatus.ByValue ->
                val uniffiResult = UniffiForeignFutureStructRustBuffer.UniffiByValue(
                    RustBuffer.ByValue(),
                    callStatus,
                )
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            val uniffiJob = GlobalScope.launch {
                try {
                    handleSuccess(makeCall())
                } catch(e: RestClientException) {
                    // Status 1 carries the RestClientException lowered by its converter.
                    handleError(UniffiRustCallStatus.create(1, FfiConverterTypeRestClientError.lower(e)))
                } catch(e: Exception) {
                    // Any other exception becomes status 2, with only its toString() text.
                    handleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                }
            }
            // The job is stored in the foreign future handle map and its handle is handed to Rust,
            // which can free it through uniffiForeignFutureFreeImpl.
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFuture(
                    uniffiForeignFutureHandleMap.insert(uniffiJob),
                    uniffiForeignFutureFreeImpl,
                )
            )
        }
    }
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRestClient.handleMap.remove(handle)
        }
    }

    // Field order must match the Rust vtable layout: requestBinary, then the free callback.
    private var vtable = UniffiVTableCallbackInterfaceRestClient.UniffiByValue(
        requestBinary,
        uniffiFree,
    )

    // Registers the callback vtable with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_tutasdk_fn_init_callback_vtable_restclient(vtable)
    }
}
