/*
 * Holds an encrypted repeat rule as text fields plus two lists. Each list has a converter that
 * stores it as JSON text and reads it back.
 */
package de.zaldeza.tutashared.alarms

import kotlinx.serialization.json.Json

data class EncryptedRepeatRule(
	val frequency: String,
	val interval: String,
	val timeZone: String,
	val endType: String,
	val endValue: String?,
	val excludedDates: List<EncryptedDateWrapper>,
	val advancedRules: List<EncryptedByRuleWrapper>
) {
	/**
	 * A JSON list. The empty text that AppDatabaseMigration5to6 writes reads as an empty list.
	 */
	class ExcludedDateWrapperConverter {
		/**
		 * Empty text yields an empty list; any other text must be a JSON array of wrappers, or
		 * decoding throws.
		 */
		fun stringToList(value: String): List<EncryptedDateWrapper> =
			if (value.isEmpty()) emptyList() else Json.decodeFromString(value)

		/**
		 * An empty list encodes as "[]", not as empty text, so "" read and written again becomes
		 * "[]".
		 */
		fun listToString(list: List<EncryptedDateWrapper>): String = Json.encodeToString(list)
	}

	/**
	 * Follows the same empty-text and JSON rules as ExcludedDateWrapperConverter, for the advanced
	 * rule list.
	 */
	class ByRuleWrapperConverter {
		fun stringToList(value: String): List<EncryptedByRuleWrapper> =
			if (value.isEmpty()) emptyList() else Json.decodeFromString(value)

		fun listToString(list: List<EncryptedByRuleWrapper>): String = Json.encodeToString(list)
	}
}
