/*
 * A key store holding nullable strings and non-null longs under string keys.
 */
package de.zaldeza.tutashared.data

interface KeyValueDao {
	fun getString(key: String): String?
	fun getLong(key: String): Long
	fun putString(key: String, value: String?)
	fun putLong(key: String, value: Long)
}
