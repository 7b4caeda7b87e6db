/*
 * Declares the native entry points of the tutasdk library for JNA and builds the binding once, on
 * first use. INSTANCE loads the library, checks its contract version and per-function checksums,
 * registers the FileClient and RestClient callback interfaces, and only then hands the library
 * out. Synchronous calls take a UniffiRustCallStatus, which JNA passes by reference and reads back
 * after the call. Calls that return a Long take no status. Their result has the same type as the
 * handle taken by the typed rust_future poll, cancel, complete and free groups. The rustbuffer
 * functions allocate, build, grow and release the RustBuffer values passed by value throughout.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * The Uniffi API is not for use outside this module.
 **/
@Suppress("FunctionName")
internal interface UniffiLib : Library {
    /**
     * Both values use Kotlin's default synchronized lazy. Concurrent first callers therefore wait
     * for a single initialization and never load the library twice.
     */
    companion object {
        /**
         * If Native.load or either check throws, the exception reaches the caller and INSTANCE
         * stays uninitialized. The next access then reruns the whole block from the load onward.
         */
        internal val INSTANCE: UniffiLib by lazy {
            // JNA binds each method of this interface to the native symbol with the same name when
            // that method is first invoked. A renamed or misspelled method therefore fails on its
            // first call, not here.
            val lib = Native.load(findLibraryName(componentName = "tutasdk"), UniffiLib::class.java)
            // The version check comes before any checksum getter or vtable setter is invoked on
            // lib. If it throws, none of those other entry points is reached.
            uniffiCheckContractApiVersion(lib)
            // This check runs only after the version check has returned. If it throws, neither
            // callback interface gets registered.
            uniffiCheckApiChecksums(lib)
            
            // Register all callback interfaces
                    
            uniffiCallbackInterfaceFileClient.register(lib)
                    
            // RestClient is registered on the same lib right after FileClient. Both registrations
            // live inside the lazy block, so they run once per successful initialization rather
            // than once per object.
            uniffiCallbackInterfaceRestClient.register(lib)
            
            // lib is returned last, so INSTANCE can only hold a library that passed both checks
            // and has both callback interfaces registered.
            lib
        }
        
        // The Cleaner for the whole library
        internal val CLEANER: UniffiCleaner by lazy {
            // The cleaner has its own lazy, separate from INSTANCE, so obtaining it does not load
            // the native library.
            UniffiCleaner.Companion_2.create()
        }
        
    }
    
    // FFI functions
    fun uniffi_tutasdk_fn_clone_blobfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    /**
     * Every object type has a clone and free pair over a Pointer, twelve types from blobfacade to
     * sdk. Clone returns a Pointer of the same kind it takes, and free returns nothing. Both
     * report failure only through uniffi_out_err.
     */
    fun uniffi_tutasdk_fn_free_blobfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_calendarfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_calendarfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_contactfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_contactfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_cryptofacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_cryptofacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_customerfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_customerfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_entityfacadeimpl(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_entityfacadeimpl(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_eventfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_eventfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_fileclient(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_fileclient(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_loggedinsdk(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_loggedinsdk(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_mailfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_mailfacade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_restclient(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_restclient(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_tutasdk_fn_clone_sdk(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_free_sdk(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    /**
     * Constructors take no object pointer and return a new one. eventfacade_new takes nothing but
     * the status.
     */
    fun uniffi_tutasdk_fn_constructor_eventfacade_new(uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    /**
     * fileClient and restClient are Pointers, the same type that clone_fileclient and
     * clone_restclient return. platform travels as a RustBuffer by value.
     */
    fun uniffi_tutasdk_fn_constructor_sdk_new(`platform`: RustBuffer.ByValue,`fileClient`: Pointer,`restClient`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    /**
     * Same parameters and result type as constructor_sdk_new; the caller picks the variant only by
     * which native symbol it invokes.
     */
    fun uniffi_tutasdk_fn_constructor_sdk_new_without_suspension(`platform`: RustBuffer.ByValue,`fileClient`: Pointer,`restClient`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    /**
     * The free functions from here through rsa_encrypt take no object pointer. Every argument
     * except rsa_encrypt's exponent is a RustBuffer.ByValue, and every result except
     * ed25519_verify's comes back as a RustBuffer.
     */
    fun uniffi_tutasdk_fn_func_argon2id_generate_key_from_passphrase(`passphrase`: RustBuffer.ByValue,`salt`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_tutasdk_fn_func_ed25519_generate_key_pair(uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_tutasdk_fn_func_ed25519_sign(`privateKey`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * The verdict is a single Byte, not a Boolean, so the caller has to convert it. An error is
     * reported separately through uniffi_out_err.
     */
    fun uniffi_tutasdk_fn_func_ed25519_verify(`publicKey`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,`signature`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    fun uniffi_tutasdk_fn_func_generate_kyber_keypair(uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_tutasdk_fn_func_kyber_decapsulate_with_priv_key(`decodedPrivateKey`: RustBuffer.ByValue,`cipherText`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_tutasdk_fn_func_kyber_encapsulate_with_pub_key(`publicKey`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_tutasdk_fn_func_rsa_decrypt_with_private_key_components(`ciphertext`: RustBuffer.ByValue,`modulus`: RustBuffer.ByValue,`privateExponent`: RustBuffer.ByValue,`primeP`: RustBuffer.ByValue,`primeQ`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * exponent is a plain Int passed by value, while the key parts and data travel as
     * RustBuffers.
     */
    fun uniffi_tutasdk_fn_func_rsa_encrypt_with_public_key_components(`data`: RustBuffer.ByValue,`seed`: RustBuffer.ByValue,`modulus`: RustBuffer.ByValue,`exponent`: Int,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Vtable setters take a callback structure and no status struct, so these calls report nothing
     * back through a call status.
     */
    fun uniffi_tutasdk_fn_init_callback_vtable_fileclient(`vtable`: UniffiVTableCallbackInterfaceFileClient,
    ): Unit
    fun uniffi_tutasdk_fn_init_callback_vtable_restclient(`vtable`: UniffiVTableCallbackInterfaceRestClient,
    ): Unit
    /**
     * This starts the methods that return a Long and take no uniffi_out_err. That Long has the
     * type of the handle every ffi_tutasdk_rust_future_* function takes. With no status struct
     * passed, the call itself has nowhere to report an error.
     */
    fun uniffi_tutasdk_fn_method_calendarfacade_get_calendar_events(`ptr`: Pointer,`monthTimestamp`: RustBuffer.ByValue,`start`: Long,`end`: Long,
    ): Long
    fun uniffi_tutasdk_fn_method_calendarfacade_get_calendars_render_data(`ptr`: Pointer,
    ): Long
    /**
     * This method is synchronous: it takes a status struct and returns a RustBuffer directly.
     * start and end sit on either side of event, unlike get_calendar_events, where both follow
     * monthTimestamp. Since both are Long, swapping them at a call site still compiles.
     */
    fun uniffi_tutasdk_fn_method_eventfacade_generate_future_instances(`ptr`: Pointer,`start`: Long,`event`: RustBuffer.ByValue,`end`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_tutasdk_fn_method_fileclient_persist_content(`ptr`: Pointer,`name`: RustBuffer.ByValue,`content`: RustBuffer.ByValue,
    ): Long
    fun uniffi_tutasdk_fn_method_fileclient_read_content(`ptr`: Pointer,`name`: RustBuffer.ByValue,
    ): Long
    /**
     * The four facade getters return a Pointer synchronously. It is the kind of Pointer that the
     * matching clone_* and free_* functions take.
     */
    fun uniffi_tutasdk_fn_method_loggedinsdk_blob_facade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_method_loggedinsdk_calendar_facade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_method_loggedinsdk_event_facade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_method_loggedinsdk_mail_facade(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_tutasdk_fn_method_mailfacade_archive_mails(`ptr`: Pointer,`ids`: RustBuffer.ByValue,
    ): Long
    fun uniffi_tutasdk_fn_method_mailfacade_get_group_id_for_mail_address(`ptr`: Pointer,`mailAddress`: RustBuffer.ByValue,
    ): Long
    fun uniffi_tutasdk_fn_method_mailfacade_load_untyped_mail(`ptr`: Pointer,`mailId`: RustBuffer.ByValue,
    ): Long
    /**
     * unread is a Byte rather than a Boolean, so the flag must be encoded before the call.
     */
    fun uniffi_tutasdk_fn_method_mailfacade_set_unread_status_for_mails(`ptr`: Pointer,`ids`: RustBuffer.ByValue,`unread`: Byte,
    ): Long
    fun uniffi_tutasdk_fn_method_mailfacade_trash_mails(`ptr`: Pointer,`ids`: RustBuffer.ByValue,
    ): Long
    fun uniffi_tutasdk_fn_method_restclient_request_binary(`ptr`: Pointer,`url`: RustBuffer.ByValue,`method`: RustBuffer.ByValue,`options`: RustBuffer.ByValue,
    ): Long
    fun uniffi_tutasdk_fn_method_sdk_create_session(`ptr`: Pointer,`mailAddress`: RustBuffer.ByValue,`passphrase`: RustBuffer.ByValue,
    ): Long
    fun uniffi_tutasdk_fn_method_sdk_login(`ptr`: Pointer,`credentials`: RustBuffer.ByValue,
    ): Long
    /**
     * make_typed_mail and serialize_mail are synchronous: they return a RustBuffer directly and
     * report errors through uniffi_out_err.
     */
    fun uniffi_tutasdk_fn_method_sdk_make_typed_mail(`ptr`: Pointer,`mail`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_tutasdk_fn_method_sdk_serialize_mail(`ptr`: Pointer,`mail`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * alloc takes a Long size. from_bytes builds a RustBuffer from a ForeignBytes passed by value.
     * reserve takes a buffer plus a Long count of additional bytes and returns a RustBuffer.
     */
    fun ffi_tutasdk_rustbuffer_alloc(`size`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun ffi_tutasdk_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * The buffer is passed by value, so this call cannot clear the caller's copy of the struct.
     */
    fun ffi_tutasdk_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun ffi_tutasdk_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Each result type, from u8 to void, gets the same four functions keyed by a Long handle. poll
     * takes a continuation callback plus a Long of caller data, and cancel and free take only the
     * handle. complete is the only one that takes a status struct and yields the value.
     */
    fun ffi_tutasdk_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * complete_u8 returns a signed Byte, so an unsigned value above 127 reads as negative. For
     * example, 200 arrives as -56, and toInt() and 0xFF restores 200.
     */
    fun ffi_tutasdk_rust_future_complete_u8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    fun ffi_tutasdk_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_i8(`handle`: Long,
    ): Unit
    /**
     * i8 shares the Byte type with u8 and differs only in the native symbol, so choosing the wrong
     * suffix for a handle still compiles.
     */
    fun ffi_tutasdk_rust_future_complete_i8(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    fun ffi_tutasdk_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_u16(`handle`: Long,
    ): Unit
    /**
     * Each width shares one Kotlin type between its signed and unsigned variants. complete_u16
     * yields 65535 as -1, and complete_u32 and complete_u64 behave the same way with Int and Long.
     */
    fun ffi_tutasdk_rust_future_complete_u16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Short
    fun ffi_tutasdk_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_i16(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Short
    fun ffi_tutasdk_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_u32(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_u32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Int
    fun ffi_tutasdk_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_i32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Int
    fun ffi_tutasdk_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_u64(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_u64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    fun ffi_tutasdk_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_i64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    fun ffi_tutasdk_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_f32(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_f32(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Float
    fun ffi_tutasdk_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_f64(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Double
    fun ffi_tutasdk_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_pointer(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_pointer(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun ffi_tutasdk_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_complete_rust_buffer(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun ffi_tutasdk_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_tutasdk_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * complete_void returns Unit, so for these futures the status struct is the only outcome a
     * caller can inspect.
     */
    fun ffi_tutasdk_rust_future_complete_void(`handle`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    /**
     * There is one checksum getter for each of the 31 fn_func, fn_method and fn_constructor
     * entries above. The clone/free pairs, vtable setters, buffer functions and future functions
     * have none. Each getter takes no arguments and returns a Short, and lib reaches
     * uniffiCheckApiChecksums before any callback is registered.
     */
    fun uniffi_tutasdk_checksum_func_argon2id_generate_key_from_passphrase(
    ): Short
    fun uniffi_tutasdk_checksum_func_ed25519_generate_key_pair(
    ): Short
    fun uniffi_tutasdk_checksum_func_ed25519_sign(
    ): Short
    fun uniffi_tutasdk_checksum_func_ed25519_verify(
    ): Short
    fun uniffi_tutasdk_checksum_func_generate_kyber_keypair(
    ): Short
    fun uniffi_tutasdk_checksum_func_kyber_decapsulate_with_priv_key(
    ): Short
    fun uniffi_tutasdk_checksum_func_kyber_encapsulate_with_pub_key(
    ): Short
    fun uniffi_tutasdk_checksum_func_rsa_decrypt_with_private_key_components(
    ): Short
    fun uniffi_tutasdk_checksum_func_rsa_encrypt_with_public_key_components(
    ): Short
    fun uniffi_tutasdk_checksum_method_calendarfacade_get_calendar_events(
    ): Short
    fun uniffi_tutasdk_checksum_method_calendarfacade_get_calendars_render_data(
    ): Short
    fun uniffi_tutasdk_checksum_method_eventfacade_generate_future_instances(
    ): Short
    fun uniffi_tutasdk_checksum_method_fileclient_persist_content(
    ): Short
    fun uniffi_tutasdk_checksum_method_fileclient_read_content(
    ): Short
    fun uniffi_tutasdk_checksum_method_loggedinsdk_blob_facade(
    ): Short
    fun uniffi_tutasdk_checksum_method_loggedinsdk_calendar_facade(
    ): Short
    fun uniffi_tutasdk_checksum_method_loggedinsdk_event_facade(
    ): Short
    fun uniffi_tutasdk_checksum_method_loggedinsdk_mail_facade(
    ): Short
    fun uniffi_tutasdk_checksum_method_mailfacade_archive_mails(
    ): Short
    fun uniffi_tutasdk_checksum_method_mailfacade_get_group_id_for_mail_address(
    ): Short
    fun uniffi_tutasdk_checksum_method_mailfacade_load_untyped_mail(
    ): Short
    fun uniffi_tutasdk_checksum_method_mailfacade_set_unread_status_for_mails(
    ): Short
    fun uniffi_tutasdk_checksum_method_mailfacade_trash_mails(
    ): Short
    fun uniffi_tutasdk_checksum_method_restclient_request_binary(
    ): Short
    fun uniffi_tutasdk_checksum_method_sdk_create_session(
    ): Short
    fun uniffi_tutasdk_checksum_method_sdk_login(
    ): Short
    fun uniffi_tutasdk_checksum_method_sdk_make_typed_mail(
    ): Short
    fun uniffi_tutasdk_checksum_method_sdk_serialize_mail(
    ): Short
    fun uniffi_tutasdk_checksum_constructor_eventfacade_new(
    ): Short
    fun uniffi_tutasdk_checksum_constructor_sdk_new(
    ): Short
    fun uniffi_tutasdk_checksum_constructor_sdk_new_without_suspension(
    ): Short
    /**
     * Takes no arguments and no status struct. lib goes to uniffiCheckContractApiVersion straight
     * after loading, before any other entry point here is invoked.
     */
    fun ffi_tutasdk_uniffi_contract_version(
    ): Int
    
}
