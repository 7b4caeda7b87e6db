/*
 * A key-to-bytes store; both reading and writing allow a null value.
 */
package de.zaldeza.tutashared.data

interface KeyBinaryDao {
	fun get(key: String): ByteArray?
	fun put(key: String, value: ByteArray?)
}
