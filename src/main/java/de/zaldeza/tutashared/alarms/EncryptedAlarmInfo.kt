/*
 * Pairs an alarm's trigger text with its identifier, both kept as strings.
 */
package de.zaldeza.tutashared.alarms

data class EncryptedAlarmInfo(
	val trigger: String,
	val identifier: String
)
