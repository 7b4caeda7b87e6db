/*
 * Stand-in for the app's native core library libtutasdk.so (the real core is not part of this
 * project). Shared declarations of the stand-in's C files: the structs the Kotlin bindings pass
 * by value, and the buffer helpers of buffer.c.
 *
 * Wire format (the Kotlin FfiConverters): Ints big-endian; a byte array or a string inside a
 * buffer is its 4-byte length then its bytes; a string passed alone (FfiConverterString.lower)
 * is its raw UTF-8 bytes with RustBuffer.len as its length; an optional is a 0/1 byte first.
 */
#ifndef TUTASDK_H
#define TUTASDK_H

#include <stdint.h>
#include <stddef.h>

/* RustBuffer.kt: capacity, len, data */
typedef struct {
    uint64_t capacity;
    uint64_t len;
    uint8_t *data;
} RustBuffer;

/* ForeignBytes.java: len, data */
typedef struct {
    int32_t len;
    const uint8_t *data;
} ForeignBytes;

/* UniffiRustCallStatus.kt: code (0 ok, 1 error, 2 panic), error_buf */
typedef struct {
    int8_t code;
    RustBuffer error_buf;
} RustCallStatus;

RustBuffer rb_alloc(uint64_t len);
RustBuffer rb_copy(const uint8_t *data, uint64_t len);
void rb_release(RustBuffer buf);

/* Reads a buffer from the front; a read past the end sets failed and returns zeros. */
typedef struct {
    const uint8_t *data;
    uint64_t len;
    uint64_t pos;
    int failed;
} Reader;

Reader reader_of(RustBuffer buf);
int8_t read_i8(Reader *r);
int32_t read_i32(Reader *r);
int64_t read_i64(Reader *r);
/* A 4-byte length then that many bytes; returns a pointer into the buffer, its length in *len. */
const uint8_t *read_bytes(Reader *r, int32_t *len);
/* The same, copied into a fresh NUL-terminated string that the caller frees. */
char *read_string(Reader *r);

/* Grows as it is written; writer_finish hands its bytes over as a RustBuffer. */
typedef struct {
    uint8_t *data;
    uint64_t len;
    uint64_t capacity;
} Writer;

void write_i8(Writer *w, int8_t v);
void write_i32(Writer *w, int32_t v);
void write_i64(Writer *w, int64_t v);
void write_raw(Writer *w, const uint8_t *data, uint64_t len);
void write_bytes(Writer *w, const uint8_t *data, int32_t len);
void write_string(Writer *w, const char *s);
RustBuffer writer_finish(Writer *w);

/* Sets status to code 1 with an error buffer of the 4-byte variant tag, then message as a string. */
void set_error(RustCallStatus *status, int32_t tag, const char *message);

#endif
