/*
 * Holds the push identifier, its user IDs and SSE origin together.
 */
package de.zaldeza.tutashared.data

data class SseInfo(
	val pushIdentifier: String,
	val userIds: Collection<*>,
	val sseOrigin: String
)
