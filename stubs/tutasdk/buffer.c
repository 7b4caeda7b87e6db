/*
 * Stand-in for the app's native core library libtutasdk.so: the RustBuffer functions, the
 * contract version and the buffer helpers that the other files of the stand-in use.
 */
#include <stdlib.h>
#include <string.h>

#include "tutasdk.h"

RustBuffer rb_alloc(uint64_t len) {
    RustBuffer buf = { len, 0, NULL };
    buf.data = calloc(len ? len : 1, 1);
    return buf;
}

RustBuffer rb_copy(const uint8_t *data, uint64_t len) {
    RustBuffer buf = rb_alloc(len);
    if (len) memcpy(buf.data, data, len);
    buf.len = len;
    return buf;
}

void rb_release(RustBuffer buf) {
    free(buf.data);
}

uint32_t ffi_tutasdk_uniffi_contract_version(void) {
    return 26;
}

RustBuffer ffi_tutasdk_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    (void) status;
    RustBuffer buf = rb_alloc(size);
    buf.len = size;
    return buf;
}

RustBuffer ffi_tutasdk_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    (void) status;
    return rb_copy(bytes.data, (uint64_t) bytes.len);
}

void ffi_tutasdk_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void) status;
    rb_release(buf);
}

RustBuffer ffi_tutasdk_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *status) {
    (void) status;
    if (buf.capacity - buf.len < additional) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, buf.capacity ? buf.capacity : 1);
    }
    return buf;
}

Reader reader_of(RustBuffer buf) {
    Reader r = { buf.data, buf.len, 0, 0 };
    return r;
}

static const uint8_t *take(Reader *r, uint64_t n) {
    if (r->failed || r->len - r->pos < n) {
        r->failed = 1;
        return NULL;
    }
    const uint8_t *p = r->data + r->pos;
    r->pos += n;
    return p;
}

int8_t read_i8(Reader *r) {
    const uint8_t *p = take(r, 1);
    return p ? (int8_t) p[0] : 0;
}

int32_t read_i32(Reader *r) {
    const uint8_t *p = take(r, 4);
    if (!p) return 0;
    return (int32_t) ((uint32_t) p[0] << 24 | (uint32_t) p[1] << 16 | (uint32_t) p[2] << 8 | p[3]);
}

int64_t read_i64(Reader *r) {
    uint64_t high = (uint32_t) read_i32(r);
    uint64_t low = (uint32_t) read_i32(r);
    return (int64_t) (high << 32 | low);
}

const uint8_t *read_bytes(Reader *r, int32_t *len) {
    *len = read_i32(r);
    if (*len < 0) {
        r->failed = 1;
        *len = 0;
        return NULL;
    }
    const uint8_t *p = take(r, (uint64_t) *len);
    if (!p) *len = 0;
    return p;
}

char *read_string(Reader *r) {
    int32_t len;
    const uint8_t *p = read_bytes(r, &len);
    char *s = malloc((size_t) len + 1);
    if (len) memcpy(s, p, (size_t) len);
    s[len] = 0;
    return s;
}

static void grow(Writer *w, uint64_t n) {
    if (w->capacity - w->len >= n) return;
    uint64_t capacity = w->capacity ? w->capacity * 2 : 64;
    while (capacity - w->len < n) capacity *= 2;
    w->data = realloc(w->data, capacity);
    w->capacity = capacity;
}

void write_raw(Writer *w, const uint8_t *data, uint64_t len) {
    grow(w, len);
    if (len) memcpy(w->data + w->len, data, len);
    w->len += len;
}

void write_i8(Writer *w, int8_t v) {
    write_raw(w, (const uint8_t *) &v, 1);
}

void write_i32(Writer *w, int32_t v) {
    uint8_t b[4] = { (uint8_t) (v >> 24), (uint8_t) (v >> 16), (uint8_t) (v >> 8), (uint8_t) v };
    write_raw(w, b, 4);
}

void write_i64(Writer *w, int64_t v) {
    write_i32(w, (int32_t) (v >> 32));
    write_i32(w, (int32_t) v);
}

void write_bytes(Writer *w, const uint8_t *data, int32_t len) {
    write_i32(w, len);
    write_raw(w, data, (uint64_t) len);
}

void write_string(Writer *w, const char *s) {
    write_bytes(w, (const uint8_t *) s, (int32_t) strlen(s));
}

RustBuffer writer_finish(Writer *w) {
    RustBuffer buf = { w->capacity, w->len, w->data };
    if (!buf.data) buf = rb_alloc(0);
    w->data = NULL;
    w->len = w->capacity = 0;
    return buf;
}

void set_error(RustCallStatus *status, int32_t tag, const char *message) {
    Writer w = { 0 };
    write_i32(&w, tag);
    write_string(&w, message);
    status->code = 1;
    status->error_buf = writer_finish(&w);
}
