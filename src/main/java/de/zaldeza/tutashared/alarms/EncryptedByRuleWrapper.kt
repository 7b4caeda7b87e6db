/*
 * Holds an interval and a rule type as strings, which kotlinx.serialization reads and writes under
 * numeric field names instead of the property names.
 */
package de.zaldeza.tutashared.alarms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EncryptedByRuleWrapper (
	@SerialName("2524")
	val interval: String,

	@SerialName("2523")
	val ruleType: String)
