/*
 * Exposes the native tutasdk crypto functions to Kotlin and supplies the shared plumbing that
 * every binding call relies on. Each public function lowers its Kotlin arguments with FfiConverter
 * objects, calls the matching symbol on UniffiLib.INSTANCE with a fresh UniffiRustCallStatus,
 * checks that status and then lifts the returned value. uniffiCheckCallStatus is the single point
 * where error, panic and unknown statuses become exceptions. Suspending calls go through
 * uniffiRustCallAsync, which parks coroutine continuations in uniffiContinuationHandleMap until
 * the native future is ready. The startup helpers pick the library name and compare the contract
 * version and per-function checksums, so a mismatched native library fails before any real call.
 */
@file:JvmName("TutasdkKt")

package de.zaldeza.tutasdk

import android.os.Build
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The status object is filled in by the native call, and it is checked before
 * FfiConverterByteArray.lift runs. A failed call therefore throws Argon2idException and never
 * tries to lift a result that was not produced.
 */
@Throws(Argon2idException::class)

fun `argon2idGenerateKeyFromPassphrase`(`passphrase`: kotlin.String, `salt`: kotlin.ByteArray): kotlin.ByteArray {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_argon2id_generate_key_from_passphrase(FfiConverterString.lower(`passphrase`),FfiConverterByteArray.lower(`salt`),_status)
    uniffiCheckCallStatus(Argon2idException, _status)
    return FfiConverterByteArray.lift(_value)
}

/**
 * Generating a key pair takes no input that could be rejected, so no typed error is declared. The
 * call passes UniffiNullRustCallStatusErrorHandler, and only a panic or an unknown status can
 * surface, as InternalException.
 */
fun `ed25519GenerateKeyPair`(): Ed25519KeyPair {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_ed25519_generate_key_pair(_status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    return FfiConverterTypeEd25519KeyPair.lift(_value)
}

/**
 * The private key and message are lowered in argument order. The native signature bytes are lifted
 * only after Ed25519Exception has been ruled out.
 */
@Throws(Ed25519Exception::class)

fun `ed25519Sign`(`privateKey`: kotlin.ByteArray, `message`: kotlin.ByteArray): kotlin.ByteArray {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_ed25519_sign(FfiConverterByteArray.lower(`privateKey`),FfiConverterByteArray.lower(`message`),_status)
    uniffiCheckCallStatus(Ed25519Exception, _status)
    return FfiConverterByteArray.lift(_value)
}

/**
 * The native boolean goes through FfiConverterBoolean. A failure reported in the status throws
 * Ed25519Exception instead of returning a value.
 */
@Throws(Ed25519Exception::class)

fun `ed25519Verify`(`publicKey`: kotlin.ByteArray, `message`: kotlin.ByteArray, `signature`: kotlin.ByteArray): kotlin.Boolean {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_ed25519_verify(FfiConverterByteArray.lower(`publicKey`),FfiConverterByteArray.lower(`message`),FfiConverterByteArray.lower(`signature`),_status)
    uniffiCheckCallStatus(Ed25519Exception, _status)
    return FfiConverterBoolean.lift(_value)
}

/**
 * This follows the same pattern as ed25519GenerateKeyPair: there is no typed error, and the lifted
 * struct comes from FfiConverterTypeKyberKeyPair.
 */
fun `generateKyberKeypair`(): KyberKeyPair {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_generate_kyber_keypair(_status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    return FfiConverterTypeKyberKeyPair.lift(_value)
}

/**
 * privateKeyBytes and ciphertext pass through unchanged as byte arrays. Any rejection on the
 * native side comes back as KyberException.
 */
@Throws(KyberException::class)

fun `kyberDecapsulateWithPrivKey`(`privateKeyBytes`: kotlin.ByteArray, `ciphertext`: kotlin.ByteArray): kotlin.ByteArray {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_kyber_decapsulate_with_priv_key(FfiConverterByteArray.lower(`privateKeyBytes`),FfiConverterByteArray.lower(`ciphertext`),_status)
    uniffiCheckCallStatus(KyberException, _status)
    return FfiConverterByteArray.lift(_value)
}

/**
 * The result is a KyberEncapsulation record lifted by its own converter, not a bare byte array.
 */
@Throws(KyberException::class)

fun `kyberEncapsulateWithPubKey`(`publicKeyBytes`: kotlin.ByteArray): KyberEncapsulation {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_kyber_encapsulate_with_pub_key(FfiConverterByteArray.lower(`publicKeyBytes`),_status)
    uniffiCheckCallStatus(KyberException, _status)
    return FfiConverterTypeKyberEncapsulation.lift(_value)
}

/**
 * The key components travel as strings while the ciphertext is raw bytes. All four strings are
 * lowered before the call, and any native rejection becomes RsaException.
 */
@Throws(RsaException::class)

fun `rsaDecryptWithPrivateKeyComponents`(`ciphertext`: kotlin.ByteArray, `modulus`: kotlin.String, `privateExponent`: kotlin.String, `primeP`: kotlin.String, `primeQ`: kotlin.String): kotlin.ByteArray {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_rsa_decrypt_with_private_key_components(FfiConverterByteArray.lower(`ciphertext`),FfiConverterString.lower(`modulus`),FfiConverterString.lower(`privateExponent`),FfiConverterString.lower(`primeP`),FfiConverterString.lower(`primeQ`),_status)
    uniffiCheckCallStatus(RsaException, _status)
    return FfiConverterByteArray.lift(_value)
}

/**
 * seed is passed through to the native function alongside data. The exponent is an unsigned int
 * lowered with FfiConverterUInt, and the modulus is a string.
 */
@Throws(RsaException::class)

fun `rsaEncryptWithPublicKeyComponents`(`data`: kotlin.ByteArray, `seed`: kotlin.ByteArray, `modulus`: kotlin.String, `exponent`: kotlin.UInt): kotlin.ByteArray {
    val _status = UniffiRustCallStatus()
    val _value = UniffiLib.INSTANCE.uniffi_tutasdk_fn_func_rsa_encrypt_with_public_key_components(FfiConverterByteArray.lower(`data`),FfiConverterByteArray.lower(`seed`),FfiConverterString.lower(`modulus`),FfiConverterUInt.lower(`exponent`),_status)
    uniffiCheckCallStatus(RsaException, _status)
    return FfiConverterByteArray.lift(_value)
}


/**
 * The rustFuture handle is owned by this function from entry to exit. Callers must not poll,
 * complete or free it themselves, because the finally block frees it on every path.
 */
internal suspend fun <T, F, E: Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>
): T {
    try {
        // Poll until the future reports ready (0)
        do {
            // Each round registers the continuation under a Long handle in
            // uniffiContinuationHandleMap and passes that handle to pollFunc. The native side
            // reports back through uniffiRustFutureContinuationCallbackImpl with that handle,
            // which resumes the coroutine with a poll code. Any non-zero code starts another
            // round.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl.INSTANCE,
                    uniffiContinuationHandleMap.insert(continuation)
                )
            }
        } while (pollResult != 0.toByte());

        // completeFunc is called only after a poll returned 0. Its status is checked before
        // liftFunc, so a failed future throws E, or InternalException on a panic, rather than
        // lifting an invalid value.
        val status = UniffiRustCallStatus()
        val completed = completeFunc(rustFuture, status)
        uniffiCheckCallStatus(errorHandler, status)
        return liftFunc(completed)
    } finally {
        // This runs on success, on a thrown error and on coroutine cancellation alike, so the
        // native future is released exactly once here.
        freeFunc(rustFuture)
    }
}

/**
 * The three predicates on UniffiRustCallStatus are tried in order. Success returns, an error is
 * lifted into E by the handler, and a panic or any other code becomes InternalException.
 */
internal fun <E: Exception> uniffiCheckCallStatus(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    status: UniffiRustCallStatus
) {
    if (status.isSuccess) {
        return
    } else if (status.isError) {
        // error_buf is handed to the handler's lift, which builds the typed exception that the
        // wrapper declares with @Throws.
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic) {
        // when the rust code sees a panic, it tries to construct a RustBuffer
        // with the message.  but if that code panics, then it just sends back
        // an empty buffer.
        if (status.error_buf.len > 0) {
            // A non-empty buffer holds the panic message as a string. An empty one (len 0) falls
            // back to the fixed text below.
            throw InternalException(FfiConverterString.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: $status.code")
    }
}

// Calls a function that declares no error type: any failure becomes InternalException.
internal inline fun <U> rustCall(callback: (UniffiRustCallStatus) -> U): U {
    // The callback must pass this same status to the native call. The returned value is computed
    // first and is discarded if the check throws.
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
    return returnValue
}

// Library name, overridable through a system property
@Synchronized
internal fun findLibraryName(componentName: String): String {
    // For componentName "tutasdk" the property read is "uniffi.component.tutasdk.libraryOverride".
    // If it is set, its value is used verbatim in place of the default name.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "tutasdk"
}

/**
 * The constant on the Kotlin side must equal the version reported by the loaded library. Any
 * difference throws RuntimeException before further symbols are relied on.
 */
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 26
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_tutasdk_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Each exported function, method and constructor reports a checksum, which must equal the constant
 * written here. The first mismatch throws RuntimeException, so adding or changing a native
 * signature requires updating its constant.
 */
internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
        if (lib.uniffi_tutasdk_checksum_func_argon2id_generate_key_from_passphrase() != 36643.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_ed25519_generate_key_pair() != 33938.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_ed25519_sign() != 15516.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_ed25519_verify() != 40389.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_generate_kyber_keypair() != 39757.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_kyber_decapsulate_with_priv_key() != 51992.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_kyber_encapsulate_with_pub_key() != 49384.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_rsa_decrypt_with_private_key_components() != 52577.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_func_rsa_encrypt_with_public_key_components() != 21507.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_calendarfacade_get_calendar_events() != 2776.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_calendarfacade_get_calendars_render_data() != 2087.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_eventfacade_generate_future_instances() != 44872.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_fileclient_persist_content() != 51602.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_fileclient_read_content() != 19959.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_loggedinsdk_blob_facade() != 41341.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_loggedinsdk_calendar_facade() != 60532.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_loggedinsdk_event_facade() != 3772.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_loggedinsdk_mail_facade() != 62885.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_mailfacade_archive_mails() != 59013.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_mailfacade_get_group_id_for_mail_address() != 18943.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_mailfacade_load_untyped_mail() != 15154.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_mailfacade_set_unread_status_for_mails() != 13952.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_mailfacade_trash_mails() != 14986.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_restclient_request_binary() != 43288.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_sdk_create_session() != 6059.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_sdk_login() != 11308.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_sdk_make_typed_mail() != 32385.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_method_sdk_serialize_mail() != 37015.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_constructor_eventfacade_new() != 20371.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_constructor_sdk_new() != 16925.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
        if (lib.uniffi_tutasdk_checksum_constructor_sdk_new_without_suspension() != 61611.toShort()) {
            throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
        }
}

// Async support
internal typealias UniffiContinuation<T> = CancellableContinuation<T>

/**
 * The continuations stored here resume with the Byte poll code, which is the one
 * uniffiRustCallAsync compares with 0. Entries are keyed by the Long handle that is passed to
 * pollFunc.
 */
internal val uniffiContinuationHandleMap = UniffiHandleMap<UniffiContinuation<Byte>>()

/**
 * The coroutine Jobs behind foreign futures are held here under Long handles, which cross to
 * native code in place of object references.
 */
internal val uniffiForeignFutureHandleMap = UniffiHandleMap<Job>()

// Uses the platform cleaner where the Android version provides it, the JNA one otherwise.
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // AndroidSystemCleaner is chosen only when SDK_INT is at least UPSIDE_DOWN_CAKE. Every
        // older device gets UniffiJnaCleaner.
        AndroidSystemCleaner()
    } else {
        UniffiJnaCleaner()
    }
