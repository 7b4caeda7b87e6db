/*
 * Stand-in for the app's native core library libtutasdk.so: the API checksums, the futures of the
 * async calls, the app's FileClient and RestClient reached through their registered vtables, and
 * the objects Sdk, LoggedInSdk and MailFacade. Sessions and mail actions go to the server as
 * requests through the app's RestClient (paths, accessToken header) and map its answer to the
 * errors the Kotlin converters read.
 */
#define _GNU_SOURCE
#include <pthread.h>
#include <stdatomic.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "tutasdk.h"

#define CHECKSUM(name, value) uint16_t uniffi_tutasdk_checksum_##name(void) { return value; }
CHECKSUM(func_argon2id_generate_key_from_passphrase, 36643)
CHECKSUM(func_ed25519_generate_key_pair, 33938)
CHECKSUM(func_ed25519_sign, 15516)
CHECKSUM(func_ed25519_verify, 40389)
CHECKSUM(func_generate_kyber_keypair, 39757)
CHECKSUM(func_kyber_decapsulate_with_priv_key, 51992)
CHECKSUM(func_kyber_encapsulate_with_pub_key, 49384)
CHECKSUM(func_rsa_decrypt_with_private_key_components, 52577)
CHECKSUM(func_rsa_encrypt_with_public_key_components, 21507)
CHECKSUM(method_calendarfacade_get_calendar_events, 2776)
CHECKSUM(method_calendarfacade_get_calendars_render_data, 2087)
CHECKSUM(method_eventfacade_generate_future_instances, 44872)
CHECKSUM(method_fileclient_persist_content, 51602)
CHECKSUM(method_fileclient_read_content, 19959)
CHECKSUM(method_loggedinsdk_blob_facade, 41341)
CHECKSUM(method_loggedinsdk_calendar_facade, 60532)
CHECKSUM(method_loggedinsdk_event_facade, 3772)
CHECKSUM(method_loggedinsdk_mail_facade, 62885)
CHECKSUM(method_mailfacade_archive_mails, 59013)
CHECKSUM(method_mailfacade_get_group_id_for_mail_address, 18943)
CHECKSUM(method_mailfacade_load_untyped_mail, 15154)
CHECKSUM(method_mailfacade_set_unread_status_for_mails, 13952)
CHECKSUM(method_mailfacade_trash_mails, 14986)
CHECKSUM(method_restclient_request_binary, 43288)
CHECKSUM(method_sdk_create_session, 6059)
CHECKSUM(method_sdk_login, 11308)
CHECKSUM(method_sdk_make_typed_mail, 32385)
CHECKSUM(method_sdk_serialize_mail, 37015)
CHECKSUM(constructor_eventfacade_new, 20371)
CHECKSUM(constructor_sdk_new, 16925)
CHECKSUM(constructor_sdk_new_without_suspension, 61611)

/* The app's callbacks (UniffiVTableCallbackInterface*.kt and the UniffiForeignFuture* files) */
typedef struct {
    uint64_t handle;
    void (*free)(uint64_t handle);
} ForeignFuture;
typedef struct {
    RustCallStatus callStatus;
} ForeignFutureVoid;
typedef struct {
    RustBuffer returnValue;
    RustCallStatus callStatus;
} ForeignFutureRustBuffer;
typedef void (*CompleteVoid)(uint64_t data, ForeignFutureVoid result);
typedef void (*CompleteRustBuffer)(uint64_t data, ForeignFutureRustBuffer result);
typedef struct {
    void (*persistContent)(uint64_t handle, RustBuffer name, RustBuffer content, CompleteVoid complete, uint64_t data, ForeignFuture *out);
    void (*readContent)(uint64_t handle, RustBuffer name, CompleteRustBuffer complete, uint64_t data, ForeignFuture *out);
    void (*uniffiFree)(uint64_t handle);
} FileClientVTable;
typedef struct {
    void (*requestBinary)(uint64_t handle, RustBuffer url, RustBuffer method, RustBuffer options, CompleteRustBuffer complete, uint64_t data, ForeignFuture *out);
    void (*uniffiFree)(uint64_t handle);
} RestClientVTable;

static const FileClientVTable *file_vtable;
static const RestClientVTable *rest_vtable;

void uniffi_tutasdk_fn_init_callback_vtable_fileclient(const FileClientVTable *vtable) {
    file_vtable = vtable;
}

void uniffi_tutasdk_fn_init_callback_vtable_restclient(const RestClientVTable *vtable) {
    rest_vtable = vtable;
}

/* One call into the app: its completion callback wakes the worker thread that waits for it. */
typedef struct {
    pthread_mutex_t lock;
    pthread_cond_t cond;
    int done;
    RustBuffer value;
    RustCallStatus status;
    ForeignFuture future;
} Call;
#define CALL_INIT { PTHREAD_MUTEX_INITIALIZER, PTHREAD_COND_INITIALIZER }

static void call_done(uint64_t data, RustBuffer value, RustCallStatus status) {
    Call *call = (Call *) (uintptr_t) data;
    pthread_mutex_lock(&call->lock);
    call->value = value;
    call->status = status;
    call->done = 1;
    pthread_cond_signal(&call->cond);
    pthread_mutex_unlock(&call->lock);
}

static void complete_void(uint64_t data, ForeignFutureVoid result) {
    RustBuffer none = { 0 };
    call_done(data, none, result.callStatus);
}

static void complete_rust_buffer(uint64_t data, ForeignFutureRustBuffer result) {
    call_done(data, result.returnValue, result.callStatus);
}

static void call_wait(Call *call) {
    pthread_mutex_lock(&call->lock);
    while (!call->done) pthread_cond_wait(&call->cond, &call->lock);
    pthread_mutex_unlock(&call->lock);
    if (call->future.free) call->future.free(call->future.handle);
}

/*
 * References to the app's clients, by handle: a handle absent here holds one reference. When the
 * last one goes, the app's uniffiFree(handle) is called once.
 */
enum { FILE_CLIENT = 1, REST_CLIENT };
typedef struct ClientRef {
    int kind;
    uint64_t handle;
    long count;
    struct ClientRef *next;
} ClientRef;
static ClientRef *client_refs;
static pthread_mutex_t client_refs_lock = PTHREAD_MUTEX_INITIALIZER;

static ClientRef **client_find(int kind, uint64_t handle) {
    ClientRef **ref = &client_refs;
    while (*ref && ((*ref)->kind != kind || (*ref)->handle != handle)) ref = &(*ref)->next;
    return ref;
}

static void client_clone(int kind, uint64_t handle) {
    pthread_mutex_lock(&client_refs_lock);
    ClientRef **ref = client_find(kind, handle);
    if (!*ref) {
        *ref = calloc(1, sizeof **ref);
        (*ref)->kind = kind;
        (*ref)->handle = handle;
        (*ref)->count = 1;
    }
    (*ref)->count++;
    pthread_mutex_unlock(&client_refs_lock);
}

static void client_release(int kind, uint64_t handle) {
    pthread_mutex_lock(&client_refs_lock);
    ClientRef **ref = client_find(kind, handle), *gone = *ref;
    if (gone && --gone->count > 0) {
        pthread_mutex_unlock(&client_refs_lock);
        return;
    }
    if (gone) *ref = gone->next;
    pthread_mutex_unlock(&client_refs_lock);
    free(gone);
    if (kind == FILE_CLIENT) file_vtable->uniffiFree(handle);
    else rest_vtable->uniffiFree(handle);
}

void *uniffi_tutasdk_fn_clone_fileclient(void *ptr, RustCallStatus *status) {
    (void) status;
    client_clone(FILE_CLIENT, (uintptr_t) ptr);
    return ptr;
}

void uniffi_tutasdk_fn_free_fileclient(void *ptr, RustCallStatus *status) {
    (void) status;
    client_release(FILE_CLIENT, (uintptr_t) ptr);
}

void *uniffi_tutasdk_fn_clone_restclient(void *ptr, RustCallStatus *status) {
    (void) status;
    client_clone(REST_CLIENT, (uintptr_t) ptr);
    return ptr;
}

void uniffi_tutasdk_fn_free_restclient(void *ptr, RustCallStatus *status) {
    (void) status;
    client_release(REST_CLIENT, (uintptr_t) ptr);
}

/*
 * Sdk, LoggedInSdk and MailFacade: reference counted, each holding a reference to the app's
 * RestClient; Sdk also holds the FileClient, the other two the access token of the session.
 */
typedef struct {
    atomic_long refs;
    uint64_t rest_client;
    uint64_t file_client;
    int has_file_client;
    char *access_token;
} Core;

static Core *core_new(uint64_t rest_client, const char *access_token) {
    Core *core = calloc(1, sizeof *core);
    atomic_init(&core->refs, 1);
    client_clone(REST_CLIENT, rest_client);
    core->rest_client = rest_client;
    core->access_token = strdup(access_token);
    return core;
}

static void core_release(Core *core) {
    if (atomic_fetch_sub(&core->refs, 1) > 1) return;
    client_release(REST_CLIENT, core->rest_client);
    if (core->has_file_client) client_release(FILE_CLIENT, core->file_client);
    free(core->access_token);
    free(core);
}

static Core *core_clone(Core *core) {
    atomic_fetch_add(&core->refs, 1);
    return core;
}

void *uniffi_tutasdk_fn_clone_sdk(Core *ptr, RustCallStatus *status) {
    (void) status;
    return core_clone(ptr);
}

void uniffi_tutasdk_fn_free_sdk(Core *ptr, RustCallStatus *status) {
    (void) status;
    core_release(ptr);
}

void *uniffi_tutasdk_fn_clone_loggedinsdk(Core *ptr, RustCallStatus *status) {
    (void) status;
    return core_clone(ptr);
}

void uniffi_tutasdk_fn_free_loggedinsdk(Core *ptr, RustCallStatus *status) {
    (void) status;
    core_release(ptr);
}

void *uniffi_tutasdk_fn_clone_mailfacade(Core *ptr, RustCallStatus *status) {
    (void) status;
    return core_clone(ptr);
}

void uniffi_tutasdk_fn_free_mailfacade(Core *ptr, RustCallStatus *status) {
    (void) status;
    core_release(ptr);
}

/* The platform is not needed by any call; the two clients' references pass to the Sdk. */
void *uniffi_tutasdk_fn_constructor_sdk_new(RustBuffer platform, void *file_client, void *rest_client, RustCallStatus *status) {
    (void) status;
    rb_release(platform);
    Core *sdk = calloc(1, sizeof *sdk);
    atomic_init(&sdk->refs, 1);
    sdk->rest_client = (uintptr_t) rest_client;
    sdk->file_client = (uintptr_t) file_client;
    sdk->has_file_client = 1;
    return sdk;
}

/* Like every method, it is handed a reference of its own to the receiver, and drops it. */
void *uniffi_tutasdk_fn_method_loggedinsdk_mail_facade(Core *ptr, RustCallStatus *status) {
    (void) status;
    Core *facade = core_new(ptr->rest_client, ptr->access_token);
    core_release(ptr);
    return facade;
}

/*
 * Futures: the work runs on a thread of its own; poll calls the continuation with 0 (ready) once
 * it is done, complete hands over the result and the call status, free releases the future (at
 * the end of the work if that is still running).
 */
typedef struct Future Future;
struct Future {
    pthread_mutex_t lock;
    int done, cancelled, freed;
    void (*callback)(uint64_t data, int8_t poll_result);
    uint64_t callback_data;
    void (*work)(Future *future);
    Core *self;             /* the receiver, or else the client of kind client_kind */
    int client_kind;
    uint64_t client;
    RustBuffer args[3];     /* released after the work unless it handed them on */
    const char *action;     /* mail actions: the last path segment, NULL to load */
    RustCallStatus status;
    RustBuffer value;
    void *pointer;
};

static void future_release(Future *future) {
    rb_release(future->value);
    rb_release(future->status.error_buf);
    if (future->pointer) core_release(future->pointer);
    pthread_mutex_destroy(&future->lock);
    free(future);
}

static void *future_run(void *arg) {
    Future *future = arg;
    future->work(future);
    for (int i = 0; i < 3; i++) rb_release(future->args[i]);
    if (future->self) core_release(future->self);
    else client_release(future->client_kind, future->client);
    pthread_mutex_lock(&future->lock);
    future->done = 1;
    void (*callback)(uint64_t, int8_t) = future->callback;
    uint64_t data = future->callback_data;
    future->callback = NULL;
    int freed = future->freed;
    pthread_mutex_unlock(&future->lock);
    if (freed) future_release(future);
    else if (callback) callback(data, 0);
    return NULL;
}

static Future *future_new(void (*work)(Future *), Core *self) {
    Future *future = calloc(1, sizeof *future);
    pthread_mutex_init(&future->lock, NULL);
    future->work = work;
    future->self = self;
    return future;
}

static uint64_t future_start(Future *future) {
    pthread_t thread;
    pthread_create(&thread, NULL, future_run, future);
    pthread_detach(thread);
    return (uintptr_t) future;
}

static void future_poll(uint64_t handle, void (*callback)(uint64_t, int8_t), uint64_t data) {
    Future *future = (Future *) (uintptr_t) handle;
    pthread_mutex_lock(&future->lock);
    int ready = future->done || future->cancelled;
    if (!ready) {
        future->callback = callback;
        future->callback_data = data;
    }
    pthread_mutex_unlock(&future->lock);
    if (ready) callback(data, 0);
}

/* Moves the call status out; a future cancelled before its work was done reports code 3. */
static Future *future_complete(uint64_t handle, RustCallStatus *status) {
    Future *future = (Future *) (uintptr_t) handle;
    pthread_mutex_lock(&future->lock);
    if (future->done) {
        *status = future->status;
        future->status.error_buf = (RustBuffer) { 0 };
    } else {
        status->code = 3;
    }
    pthread_mutex_unlock(&future->lock);
    return future;
}

static void future_cancel(uint64_t handle) {
    Future *future = (Future *) (uintptr_t) handle;
    pthread_mutex_lock(&future->lock);
    future->cancelled = 1;
    void (*callback)(uint64_t, int8_t) = future->callback;
    uint64_t data = future->callback_data;
    future->callback = NULL;
    pthread_mutex_unlock(&future->lock);
    if (callback) callback(data, 0);
}

static void future_free(uint64_t handle) {
    Future *future = (Future *) (uintptr_t) handle;
    pthread_mutex_lock(&future->lock);
    future->freed = 1;
    int done = future->done;
    pthread_mutex_unlock(&future->lock);
    if (done) future_release(future);
}

#define FUTURE_FUNCTIONS(type)                                                                       \
    void ffi_tutasdk_rust_future_poll_##type(uint64_t handle, void (*callback)(uint64_t, int8_t), uint64_t data) { \
        future_poll(handle, callback, data);                                                         \
    }                                                                                                \
    void ffi_tutasdk_rust_future_cancel_##type(uint64_t handle) {                                   \
        future_cancel(handle);                                                                       \
    }                                                                                                \
    void ffi_tutasdk_rust_future_free_##type(uint64_t handle) {                                     \
        future_free(handle);                                                                         \
    }
FUTURE_FUNCTIONS(void)
FUTURE_FUNCTIONS(rust_buffer)
FUTURE_FUNCTIONS(pointer)

void ffi_tutasdk_rust_future_complete_void(uint64_t handle, RustCallStatus *status) {
    future_complete(handle, status);
}

RustBuffer ffi_tutasdk_rust_future_complete_rust_buffer(uint64_t handle, RustCallStatus *status) {
    Future *future = future_complete(handle, status);
    RustBuffer value = future->value;
    future->value = (RustBuffer) { 0 };
    return value;
}

void *ffi_tutasdk_rust_future_complete_pointer(uint64_t handle, RustCallStatus *status) {
    Future *future = future_complete(handle, status);
    void *pointer = future->pointer;
    future->pointer = NULL;
    return pointer;
}

/*
 * The FileClient and RestClient methods go to the app's object behind the handle; its result and
 * its error status (1 with the converter's error buffer, 2 with a message) come back unchanged.
 */
static void client_call_done(Future *future, Call *call) {
    call_wait(call);
    memset(future->args, 0, sizeof future->args);
    future->status = call->status;
    future->value = call->value;
}

static void persist_content_work(Future *future) {
    Call call = CALL_INIT;
    file_vtable->persistContent(future->client, future->args[0], future->args[1], complete_void, (uintptr_t) &call, &call.future);
    client_call_done(future, &call);
}

static void read_content_work(Future *future) {
    Call call = CALL_INIT;
    file_vtable->readContent(future->client, future->args[0], complete_rust_buffer, (uintptr_t) &call, &call.future);
    client_call_done(future, &call);
}

static void request_binary_work(Future *future) {
    Call call = CALL_INIT;
    rest_vtable->requestBinary(future->client, future->args[0], future->args[1], future->args[2], complete_rust_buffer, (uintptr_t) &call, &call.future);
    client_call_done(future, &call);
}

static uint64_t client_future(void (*work)(Future *), int kind, void *ptr, RustBuffer a, RustBuffer b, RustBuffer c) {
    Future *future = future_new(work, NULL);
    future->client_kind = kind;
    future->client = (uintptr_t) ptr;
    future->args[0] = a;
    future->args[1] = b;
    future->args[2] = c;
    return future_start(future);
}

uint64_t uniffi_tutasdk_fn_method_fileclient_persist_content(void *ptr, RustBuffer name, RustBuffer content) {
    RustBuffer none = { 0 };
    return client_future(persist_content_work, FILE_CLIENT, ptr, name, content, none);
}

uint64_t uniffi_tutasdk_fn_method_fileclient_read_content(void *ptr, RustBuffer name) {
    RustBuffer none = { 0 };
    return client_future(read_content_work, FILE_CLIENT, ptr, name, none, none);
}

uint64_t uniffi_tutasdk_fn_method_restclient_request_binary(void *ptr, RustBuffer url, RustBuffer method, RustBuffer options) {
    return client_future(request_binary_work, REST_CLIENT, ptr, url, method, options);
}

/* Requests to the server. HttpMethod is sent as its 1-based position. */
enum { GET = 1, POST = 2 };

/* The HttpError of a status (FfiConverterTypeHttpError: tag, then the variant's optional field). */
static void write_http_error(Writer *w, int32_t code) {
    static const int32_t tags[][2] = {
        { 400, 2 }, { 401, 3 }, { 403, 4 }, { 404, 5 }, { 405, 6 }, { 408, 7 }, { 412, 8 }, { 413, 23 },
        { 423, 9 }, { 429, 10 }, { 500, 18 }, { 502, 19 }, { 503, 20 }, { 507, 21 },
    };
    int32_t tag = 18;
    for (size_t i = 0; i < sizeof tags / sizeof tags[0]; i++) {
        if (tags[i][0] == code) tag = tags[i][1];
    }
    write_i32(w, tag);
    if (tag == 8 || tag == 10 || tag == 20) write_i8(w, 0);
}

/* Status 1 with an ApiCallException (inside LoginException.ApiCall for login) of tag, then payload. */
static void api_call_error(RustCallStatus *status, int login, int32_t tag, Writer *payload) {
    Writer w = { 0 };
    if (login) write_i32(&w, 4);
    write_i32(&w, tag);
    write_raw(&w, payload->data, payload->len);
    free(payload->data);
    status->code = 1;
    status->error_buf = writer_finish(&w);
}

/*
 * Sends the request through the app's RestClient with the session's access token. On a 2xx answer
 * it returns 1 (and, when body is given, the answer's body in it); otherwise it fills status.
 */
static int request(Core *core, int32_t method, const char *url, int login, RustBuffer *body, RustCallStatus *status) {
    Writer method_buf = { 0 }, options = { 0 }, payload = { 0 };
    write_i32(&method_buf, method);
    write_i32(&options, 1);
    write_string(&options, "accessToken");
    write_string(&options, core->access_token);
    write_i8(&options, 0);
    write_i8(&options, 0);
    Call call = CALL_INIT;
    rest_vtable->requestBinary(core->rest_client, rb_copy((const uint8_t *) url, strlen(url)), writer_finish(&method_buf),
            writer_finish(&options), complete_rust_buffer, (uintptr_t) &call, &call.future);
    call_wait(&call);
    int32_t tag = 0;
    if (call.status.code == 0) {
        Reader r = reader_of(call.value);
        int32_t code = read_i32(&r), headers = read_i32(&r), len = 0;
        for (int32_t i = 0; i < 2 * headers && !r.failed; i++) read_bytes(&r, &len);
        const uint8_t *data = read_i8(&r) ? read_bytes(&r, &len) : NULL;
        int success = code >= 200 && code <= 299;
        if (r.failed || (success && body && !data)) {
            tag = 3;
            write_string(&payload, "invalid response from the RestClient");
        } else if (!success) {
            tag = 2;
            write_http_error(&payload, code);
        } else if (body) {
            *body = rb_copy(data, (uint64_t) len);
        }
    } else if (call.status.code == 1) {
        tag = 1;
        write_raw(&payload, call.status.error_buf.data, call.status.error_buf.len);
    } else {
        tag = 3;
        write_bytes(&payload, call.status.error_buf.data, (int32_t) call.status.error_buf.len);
    }
    rb_release(call.value);
    rb_release(call.status.error_buf);
    if (tag) api_call_error(status, login, tag, &payload);
    return !tag;
}

/* Credentials: login, userId, accessToken, encryptedPassphraseKey, credentialType. */
static void login_work(Future *future) {
    Reader r = reader_of(future->args[0]);
    int32_t len;
    read_bytes(&r, &len);
    read_bytes(&r, &len);
    Core session = { .rest_client = future->self->rest_client, .access_token = read_string(&r) };
    if (request(&session, GET, "/rest/sys/session", 1, NULL, &future->status)) {
        future->pointer = core_new(session.rest_client, session.access_token);
    }
    free(session.access_token);
}

uint64_t uniffi_tutasdk_fn_method_sdk_login(Core *ptr, RustBuffer credentials) {
    Future *future = future_new(login_work, ptr);
    future->args[0] = credentials;
    return future_start(future);
}

/* One IdTupleGenerated (load), or a list of them, one request each until the first failure. */
static void mail_work(Future *future) {
    Reader r = reader_of(future->args[0]);
    int32_t count = future->action ? read_i32(&r) : 1;
    for (int32_t i = 0; i < count && !r.failed; i++) {
        char *list_id = read_string(&r), *element_id = read_string(&r), *url;
        if (asprintf(&url, "/rest/tutanota/mail/%s/%s%s%s", list_id, element_id, future->action ? "/" : "",
                    future->action ? future->action : "") < 0) abort();
        int ok = request(future->self, future->action ? POST : GET, url, 0, future->action ? NULL : &future->value,
                &future->status);
        free(list_id);
        free(element_id);
        free(url);
        if (!ok) break;
    }
}

static uint64_t mail_future(Core *ptr, RustBuffer ids, const char *action) {
    Future *future = future_new(mail_work, ptr);
    future->args[0] = ids;
    future->action = action;
    return future_start(future);
}

uint64_t uniffi_tutasdk_fn_method_mailfacade_load_untyped_mail(Core *ptr, RustBuffer mail_id) {
    return mail_future(ptr, mail_id, NULL);
}

uint64_t uniffi_tutasdk_fn_method_mailfacade_trash_mails(Core *ptr, RustBuffer ids) {
    return mail_future(ptr, ids, "trash");
}

uint64_t uniffi_tutasdk_fn_method_mailfacade_archive_mails(Core *ptr, RustBuffer ids) {
    return mail_future(ptr, ids, "archive");
}

uint64_t uniffi_tutasdk_fn_method_mailfacade_set_unread_status_for_mails(Core *ptr, RustBuffer ids, int8_t unread) {
    return mail_future(ptr, ids, unread ? "unread" : "read");
}
