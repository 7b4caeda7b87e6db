/*
 * Bridges Rust's asynchronous FileClient callback interface to a Kotlin implementation. Rust calls
 * through the vtable that register hands over. Each method entry looks up the Kotlin object by
 * handle, runs its suspend method in a GlobalScope coroutine, and reports the outcome to the
 * supplied completion callback together with uniffiCallbackData. The future handle is returned
 * through uniffiOutReturn without waiting for the coroutine to finish, and uniffiFree drops the
 * object's handle-map entry.
 */
package de.zaldeza.tutasdk

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object uniffiCallbackInterfaceFileClient {
    /**
     * Lifts the name string and content bytes out of their Rust buffers, then calls the Kotlin
     * persistContent. It completes with no return value, so only the call status reaches Rust.
     */
    internal object persistContent : UniffiCallbackInterfaceFileClientMethod0 {
        override fun callback(`uniffiHandle`: Long,`name`: RustBuffer.ByValue,`content`: RustBuffer.ByValue,uniffiFutureCallback: UniffiForeignFutureCompleteVoid,uniffiCallbackData: Long,uniffiOutReturn: UniffiForeignFuture,) {
            // The handle refers to an entry in the handle map, which stays there until uniffiFree
            // removes it.
            val uniffiObj = FfiConverterTypeFileClient.handleMap.get(uniffiHandle)
            // Wrapping the call in a suspend lambda defers it, so it runs inside the coroutine
            // below rather than on the Rust calling thread.
            val makeCall = suspend {
                uniffiObj.`persistContent`(
                    FfiConverterString.lift(`name`),
                    FfiConverterByteArray.lift(`content`),
                )
            }
            // A default UniffiRustCallStatus.ByValue marks success. write() copies the struct's
            // fields to native memory before it is passed by value.
            val handleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureStructVoid.UniffiByValue(
                    UniffiRustCallStatus.ByValue(),
                )
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            // Forwards the given status unchanged, so Rust receives either the error code with its
            // lowered error buffer or the code with a message.
            val handleError = { callStatus: UniffiRustCallStatus.ByValue ->
                val uniffiResult = UniffiForeignFutureStructVoid.UniffiByValue(
                    callStatus,
                )
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            // Status code 1 carries a FileClientException lowered to the FileClientError type, and
            // code 2 carries the toString() text of any other Exception. FileClientException is
            // caught first so that it is reported with code 1.
            val uniffiJob = GlobalScope.launch {
                try {
                    handleSuccess(makeCall())
                } catch(e: FileClientException) {
                    handleError(UniffiRustCallStatus.create(1, FfiConverterTypeFileClientError.lower(e)))
                } catch(e: Exception) {
                    handleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                }
            }
            // Memory management:
            // - The job is stored in the foreign future handle map and its handle is handed to Rust,
            //   which can free it through uniffiForeignFutureFreeImpl.
            // - When the coroutine completes, the result or error is passed to uniffiFutureCallback.
            val uniffiForeignFuture = UniffiForeignFuture(
                uniffiForeignFutureHandleMap.insert(uniffiJob),
                uniffiForeignFutureFreeImpl,
            )
            // This out-parameter is set before callback returns, so Rust gets the future handle
            // while the coroutine may still be running.
            uniffiOutReturn.uniffiSetValue(
                uniffiForeignFuture
            )
        }
    }
    /**
     * Same flow as persistContent, except that the ByteArray result is lowered into a RustBuffer
     * on success.
     */
    internal object readContent : UniffiCallbackInterfaceFileClientMethod1 {
        override fun callback(`uniffiHandle`: Long,`name`: RustBuffer.ByValue,uniffiFutureCallback: UniffiForeignFutureCompleteRustBuffer,uniffiCallbackData: Long,uniffiOutReturn: UniffiForeignFuture,) {
            val uniffiObj = FfiConverterTypeFileClient.handleMap.get(uniffiHandle)
            val makeCall = suspend {
                uniffiObj.`readContent`(
                    FfiConverterString.lift(`name`),
                )
            }
            val handleSuccess = { returnValue: ByteArray ->
                val uniffiResult = UniffiForeignFutureStructRustBuffer.UniffiByValue(
                    FfiConverterByteArray.lower(returnValue),
                    UniffiRustCallStatus.ByValue(),
                )
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            // On failure, an empty RustBuffer.ByValue() fills the value slot next to the error
            // status.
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
                } catch(e: FileClientException) {
                    handleError(UniffiRustCallStatus.create(1, FfiConverterTypeFileClientError.lower(e)))
                } catch(e: Exception) {
                    handleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                }
            }
            // Memory management:
            // - The job is stored in the foreign future handle map and its handle is handed to Rust,
            //   which can free it through uniffiForeignFutureFreeImpl.
            // - When the coroutine completes, the result or error is passed to uniffiFutureCallback.
            val uniffiForeignFuture = UniffiForeignFuture(
                uniffiForeignFutureHandleMap.insert(uniffiJob),
                uniffiForeignFutureFreeImpl,
            )
            uniffiOutReturn.uniffiSetValue(
                uniffiForeignFuture
            )
        }
    }
    /**
     * Rust calls this to release a FileClient handle, and it removes the object's handle-map
     * entry.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeFileClient.handleMap.remove(handle)
        }
    }

    /**
     * The argument order follows the vtable struct's fields: persistContent, readContent, then
     * free. Keeping the struct in a field holds it reachable for as long as this object exists.
     */
    private var vtable = UniffiVTableCallbackInterfaceFileClient.UniffiByValue(
        persistContent,
        readContent,
        uniffiFree,
    )

    // Registers the callback vtable with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Must run before Rust invokes any FileClient callback, since Rust reaches these methods
        // only through this vtable.
        lib.uniffi_tutasdk_fn_init_callback_vtable_fileclient(vtable)
    }
}
