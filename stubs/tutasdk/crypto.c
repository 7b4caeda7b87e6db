/*
 * Stand-in for the app's native core library libtutasdk.so: its crypto functions, done by
 * libsodium and OpenSSL. Argon2id, Ed25519 and RSA-OAEP (SHA-256, MGF1-SHA-256, the caller's seed)
 * are real. No Kyber library is available here, so the Kyber calls stand in with an X25519 sealed
 * box around a random 32-byte secret: the key pair is an X25519 one, the ciphertext the sealed box.
 * Arguments come in the order TutasdkKt passes them; each function frees the buffers it is given.
 */
#include <stdlib.h>
#include <string.h>

#include <openssl/bn.h>
#include <openssl/sha.h>
#include <sodium.h>

#include "tutasdk.h"

#define HASH_LEN SHA256_DIGEST_LENGTH
#define SECRET_LEN 32

__attribute__((constructor)) static void init(void) {
    if (sodium_init() < 0) abort();
}

/* The byte array that FfiConverterByteArray.lower put in buf. */
static const uint8_t *bytes_of(RustBuffer buf, int32_t *len) {
    Reader r = reader_of(buf);
    return read_bytes(&r, len);
}

/* A hex string as FfiConverterString.lower passes it, or NULL when it is empty or not all hex. */
static BIGNUM *hex_of(RustBuffer buf) {
    char *s = malloc(buf.len + 1);
    memcpy(s, buf.data, buf.len);
    s[buf.len] = 0;
    BIGNUM *bn = NULL;
    if (buf.len == 0 || BN_hex2bn(&bn, s) != (int) buf.len || BN_is_negative(bn)) {
        BN_free(bn);
        bn = NULL;
    }
    free(s);
    return bn;
}

static RustBuffer bytes_buffer(const uint8_t *data, int32_t len) {
    Writer w = { 0 };
    write_bytes(&w, data, len);
    return writer_finish(&w);
}

/* Two byte arrays in a row: a key pair (public key first) or a Kyber encapsulation. */
static RustBuffer pair_buffer(const uint8_t *a, int32_t a_len, const uint8_t *b, int32_t b_len) {
    Writer w = { 0 };
    write_bytes(&w, a, a_len);
    write_bytes(&w, b, b_len);
    return writer_finish(&w);
}

RustBuffer uniffi_tutasdk_fn_func_argon2id_generate_key_from_passphrase(RustBuffer passphrase, RustBuffer salt, RustCallStatus *status) {
    int32_t salt_len;
    const uint8_t *salt_data = bytes_of(salt, &salt_len);
    uint8_t key[32];
    RustBuffer out = { 0 };
    if (salt_len != crypto_pwhash_SALTBYTES) {
        set_error(status, 1, "the salt must be 16 bytes");
    } else if (crypto_pwhash(key, sizeof key, (const char *) passphrase.data, passphrase.len, salt_data,
            crypto_pwhash_OPSLIMIT_INTERACTIVE, crypto_pwhash_MEMLIMIT_INTERACTIVE, crypto_pwhash_ALG_ARGON2ID13) != 0) {
        status->code = 2;
    } else {
        out = bytes_buffer(key, sizeof key);
    }
    rb_release(passphrase);
    rb_release(salt);
    return out;
}

RustBuffer uniffi_tutasdk_fn_func_ed25519_generate_key_pair(RustCallStatus *status) {
    (void) status;
    uint8_t public_key[crypto_sign_PUBLICKEYBYTES], private_key[crypto_sign_SECRETKEYBYTES];
    crypto_sign_keypair(public_key, private_key);
    return pair_buffer(public_key, sizeof public_key, private_key, sizeof private_key);
}

RustBuffer uniffi_tutasdk_fn_func_ed25519_sign(RustBuffer private_key, RustBuffer message, RustCallStatus *status) {
    int32_t key_len, message_len;
    const uint8_t *key = bytes_of(private_key, &key_len), *data = bytes_of(message, &message_len);
    uint8_t signature[crypto_sign_BYTES];
    RustBuffer out = { 0 };
    if (key_len != crypto_sign_SECRETKEYBYTES) {
        set_error(status, 2, "the private key must be 64 bytes");
    } else {
        crypto_sign_detached(signature, NULL, data, message_len, key);
        out = bytes_buffer(signature, sizeof signature);
    }
    rb_release(private_key);
    rb_release(message);
    return out;
}

int8_t uniffi_tutasdk_fn_func_ed25519_verify(RustBuffer public_key, RustBuffer message, RustBuffer signature, RustCallStatus *status) {
    int32_t key_len, message_len, signature_len;
    const uint8_t *key = bytes_of(public_key, &key_len), *data = bytes_of(message, &message_len);
    const uint8_t *sig = bytes_of(signature, &signature_len);
    int8_t valid = 0;
    if (key_len != crypto_sign_PUBLICKEYBYTES) {
        set_error(status, 1, "the public key must be 32 bytes");
    } else if (signature_len != crypto_sign_BYTES) {
        set_error(status, 3, "the signature must be 64 bytes");
    } else {
        valid = crypto_sign_verify_detached(sig, data, message_len, key) == 0;
    }
    rb_release(public_key);
    rb_release(message);
    rb_release(signature);
    return valid;
}

RustBuffer uniffi_tutasdk_fn_func_generate_kyber_keypair(RustCallStatus *status) {
    (void) status;
    uint8_t public_key[crypto_box_PUBLICKEYBYTES], private_key[crypto_box_SECRETKEYBYTES];
    crypto_box_keypair(public_key, private_key);
    return pair_buffer(public_key, sizeof public_key, private_key, sizeof private_key);
}

RustBuffer uniffi_tutasdk_fn_func_kyber_encapsulate_with_pub_key(RustBuffer public_key, RustCallStatus *status) {
    int32_t key_len;
    const uint8_t *key = bytes_of(public_key, &key_len);
    uint8_t secret[SECRET_LEN], ciphertext[crypto_box_SEALBYTES + SECRET_LEN];
    RustBuffer out = { 0 };
    randombytes_buf(secret, sizeof secret);
    if (key_len != crypto_box_PUBLICKEYBYTES || crypto_box_seal(ciphertext, secret, sizeof secret, key) != 0) {
        set_error(status, 1, "invalid public key");
    } else {
        out = pair_buffer(ciphertext, sizeof ciphertext, secret, sizeof secret);
    }
    rb_release(public_key);
    return out;
}

/* The public key that the sealed box needs is derived from the private key. */
RustBuffer uniffi_tutasdk_fn_func_kyber_decapsulate_with_priv_key(RustBuffer private_key, RustBuffer ciphertext, RustCallStatus *status) {
    int32_t key_len, ciphertext_len;
    const uint8_t *key = bytes_of(private_key, &key_len), *data = bytes_of(ciphertext, &ciphertext_len);
    uint8_t public_key[crypto_box_PUBLICKEYBYTES], secret[SECRET_LEN];
    RustBuffer out = { 0 };
    if (key_len != crypto_box_SECRETKEYBYTES) {
        set_error(status, 1, "the private key must be 32 bytes");
    } else if (ciphertext_len != crypto_box_SEALBYTES + SECRET_LEN) {
        set_error(status, 2, "invalid ciphertext length");
    } else if (crypto_scalarmult_base(public_key, key) != 0
            || crypto_box_seal_open(secret, data, ciphertext_len, public_key, key) != 0) {
        set_error(status, 3, "decapsulation failed");
    } else {
        out = bytes_buffer(secret, sizeof secret);
    }
    rb_release(private_key);
    rb_release(ciphertext);
    return out;
}

/* XORs out with MGF1-SHA-256 of seed. */
static void mgf1_xor(uint8_t *out, int out_len, const uint8_t *seed, int seed_len) {
    uint8_t *block = malloc(seed_len + 4), hash[HASH_LEN];
    memcpy(block, seed, seed_len);
    for (uint32_t counter = 0; out_len > 0; counter++) {
        for (int i = 0; i < 4; i++) block[seed_len + i] = (uint8_t) (counter >> (24 - 8 * i));
        SHA256(block, seed_len + 4, hash);
        for (int i = 0; i < HASH_LEN && out_len > 0; i++, out_len--) *out++ ^= hash[i];
    }
    free(block);
}

/* OAEP (RFC 8017): EM = 0x00 || maskedSeed || maskedDB, DB = SHA-256("") || zeros || 0x01 || M. */
RustBuffer uniffi_tutasdk_fn_func_rsa_encrypt_with_public_key_components(RustBuffer data, RustBuffer seed, RustBuffer modulus, uint32_t exponent, RustCallStatus *status) {
    int32_t data_len, seed_len;
    const uint8_t *message = bytes_of(data, &data_len), *seed_data = bytes_of(seed, &seed_len);
    BIGNUM *n = hex_of(modulus), *e = BN_new(), *m = BN_new(), *c = BN_new();
    BN_CTX *ctx = BN_CTX_new();
    int k = n ? BN_num_bytes(n) : 0, db_len = k - HASH_LEN - 1;
    uint8_t *em = calloc(k + 1, 1), *db = em + 1 + HASH_LEN;
    RustBuffer out = { 0 };
    if (!n) {
        set_error(status, 1, "the modulus is not hex");
    } else if (seed_len != HASH_LEN) {
        set_error(status, 3, "the seed must be 32 bytes");
    } else if (data_len > db_len - HASH_LEN - 1) {
        set_error(status, 3, "the data is too long for the key");
    } else {
        SHA256((const uint8_t *) "", 0, db);
        db[db_len - data_len - 1] = 1;
        memcpy(db + db_len - data_len, message, data_len);
        memcpy(em + 1, seed_data, HASH_LEN);
        mgf1_xor(db, db_len, em + 1, HASH_LEN);
        mgf1_xor(em + 1, HASH_LEN, db, db_len);
        BN_set_word(e, exponent);
        BN_bin2bn(em, k, m);
        BN_mod_exp(c, m, e, n, ctx);
        BN_bn2binpad(c, em, k);
        out = bytes_buffer(em, k);
    }
    free(em);
    BN_CTX_free(ctx);
    BN_free(n);
    BN_free(e);
    BN_free(m);
    BN_free(c);
    rb_release(data);
    rb_release(seed);
    rb_release(modulus);
    return out;
}

/* Decrypts by the CRT with p and q, then undoes the OAEP encoding. */
RustBuffer uniffi_tutasdk_fn_func_rsa_decrypt_with_private_key_components(RustBuffer ciphertext, RustBuffer modulus, RustBuffer private_exponent, RustBuffer prime_p, RustBuffer prime_q, RustCallStatus *status) {
    int32_t c_len;
    const uint8_t *c_data = bytes_of(ciphertext, &c_len);
    BIGNUM *n = hex_of(modulus), *d = hex_of(private_exponent), *p = hex_of(prime_p), *q = hex_of(prime_q);
    BIGNUM *c = BN_new(), *m1 = BN_new(), *m2 = BN_new(), *t = BN_new();
    BN_CTX *ctx = BN_CTX_new();
    int k = n ? BN_num_bytes(n) : 0, db_len = k - HASH_LEN - 1, i = HASH_LEN;
    uint8_t *em = calloc(k + 1, 1), *seed = em + 1, *db = em + 1 + HASH_LEN, label_hash[HASH_LEN];
    RustBuffer out = { 0 };
    if (!n || !d || !p || !q || k < 2 * HASH_LEN + 2) {
        set_error(status, 1, "invalid private key");
    } else if (c_len != k || BN_cmp(BN_bin2bn(c_data, c_len, c), n) >= 0) {
        set_error(status, 2, "the ciphertext does not fit the key");
    } else {
        /* m = m2 + q * (q^-1 * (m1 - m2) mod p), m1 = c^(d mod p-1) mod p, m2 = c^(d mod q-1) mod q */
        BN_sub(t, p, BN_value_one());
        BN_mod(t, d, t, ctx);
        BN_mod_exp(m1, c, t, p, ctx);
        BN_sub(t, q, BN_value_one());
        BN_mod(t, d, t, ctx);
        BN_mod_exp(m2, c, t, q, ctx);
        BN_mod_sub(m1, m1, m2, p, ctx);
        BN_mod_inverse(t, q, p, ctx);
        BN_mod_mul(m1, m1, t, p, ctx);
        BN_mul(m1, m1, q, ctx);
        BN_add(m1, m1, m2);
        BN_bn2binpad(m1, em, k);
        mgf1_xor(seed, HASH_LEN, db, db_len);
        mgf1_xor(db, db_len, seed, HASH_LEN);
        SHA256((const uint8_t *) "", 0, label_hash);
        while (i < db_len && db[i] == 0) i++;
        if (em[0] != 0 || memcmp(db, label_hash, HASH_LEN) != 0 || i == db_len || db[i] != 1) {
            set_error(status, 2, "decryption error");
        } else {
            out = bytes_buffer(db + i + 1, db_len - i - 1);
        }
    }
    free(em);
    BN_CTX_free(ctx);
    BN_free(n);
    BN_free(d);
    BN_free(p);
    BN_free(q);
    BN_free(c);
    BN_free(m1);
    BN_free(m2);
    BN_free(t);
    rb_release(ciphertext);
    rb_release(modulus);
    rb_release(private_exponent);
    rb_release(prime_p);
    rb_release(prime_q);
    return out;
}
