/*
 * Holds one date string, which kotlinx.serialization reads and writes under a numeric field name
 * instead of the property name.
 */
package de.zaldeza.tutashared.alarms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EncryptedDateWrapper (
	@SerialName("2075")
	val date: String)
