/*
 * Checks the SDK's crypto functions under Robolectric. One part covers Argon2id key derivation and
 * Ed25519 signatures. Another covers a Kyber encapsulation round trip and RSA encryption. Each
 * test also checks the error type for a malformed input, and the RSA test decrypts the SDK's
 * ciphertext with the JDK's own OAEP cipher.
 */
package de.zaldeza.tutasdk

import java.security.KeyPairGenerator
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoTest {
    /**
     * Wraps JUnit's assertThrows with a reified type, so a call reads assertThrows<E> { ... } and
     * returns the caught E.
     */
    private inline fun <reified E : Throwable> assertThrows(crossinline block: () -> Unit): E =
        org.junit.Assert.assertThrows(E::class.java) { block() }

    @Test
    fun argon2idKeyDependsOnPassphraseAndSalt() {
        // A 16-byte salt holding bytes 0 to 15.
        val salt = ByteArray(16) { it.toByte() }
        val key = argon2idGenerateKeyFromPassphrase("secret", salt)
        assertEquals(32, key.size)
        // A copied salt gives the same key, so derivation is deterministic for equal input.
        assertArrayEquals(key, argon2idGenerateKeyFromPassphrase("secret", salt.copyOf()))
        // An all-zero salt of the same length yields a different key.
        assertFalse(key.contentEquals(argon2idGenerateKeyFromPassphrase("secret", ByteArray(16))))
        // An 8-byte salt is refused with InvalidSaltSize.
        assertThrows<Argon2idException.InvalidSaltSize> { argon2idGenerateKeyFromPassphrase("secret", ByteArray(8)) }
    }

    @Test
    fun ed25519SignatureVerifiesOnlyForItsMessage() {
        val keys = ed25519GenerateKeyPair()
        val message = "hello".toByteArray()
        val signature = ed25519Sign(keys.privateKey, message)
        assertTrue(ed25519Verify(keys.publicKey, message, signature))
        // Changing one letter's case makes verification return false instead of throwing.
        assertFalse(ed25519Verify(keys.publicKey, "hellO".toByteArray(), signature))
        // A private key cut to 32 bytes is refused with InvalidPrivateKey.
        assertThrows<Ed25519Exception.InvalidPrivateKey> { ed25519Sign(keys.privateKey.copyOf(32), message) }
    }

    @Test
    fun kyberDecapsulatesTheEncapsulatedSecret() {
        val keys = generateKyberKeypair()
        val encapsulation = kyberEncapsulateWithPubKey(keys.publicKey)
        // The secret from encapsulation must equal the one recovered with the private key.
        assertArrayEquals(encapsulation.sharedSecret, kyberDecapsulateWithPrivKey(keys.privateKey, encapsulation.ciphertext))
        // Resizing the ciphertext to 40 bytes makes decapsulation throw KyberException.
        assertThrows<KyberException> { kyberDecapsulateWithPrivKey(keys.privateKey, encapsulation.ciphertext.copyOf(40)) }
    }

    @Test
    fun rsaRoundTripsAndTheJdkDecryptsItsOaep() {
        // A 2048-bit JDK RSA key supplies the components, passed to the SDK as hex strings.
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private as RSAPrivateCrtKey
        val n = key.modulus.toString(16)
        val data = "session key".toByteArray()
        // The public exponent goes in as a UInt, and a fixed 32-byte value fills the second
        // argument.
        val ciphertext = rsaEncryptWithPublicKeyComponents(data, ByteArray(32) { 7 }, n, key.publicExponent.toInt().toUInt())
        assertArrayEquals(data, rsaDecryptWithPrivateKeyComponents(ciphertext, n, key.privateExponent.toString(16), key.primeP.toString(16), key.primeQ.toString(16)))
        // OAEP with SHA-256 for both the digest and MGF1 and default label. The JDK decrypting it
        // shows the SDK's ciphertext uses these parameters.
        val oaep = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        assertArrayEquals(data, Cipher.getInstance("RSA/ECB/OAEPPadding").apply { init(Cipher.DECRYPT_MODE, key, oaep) }.doFinal(ciphertext))
        // A modulus that is not hex is refused with InvalidKey.
        assertThrows<RsaException.InvalidKey> { rsaEncryptWithPublicKeyComponents(data, ByteArray(32), "not hex", 65537u) }
    }
}
