package de.zaldeza.tutashared

/**
 * Stored in AlarmNotification.operation as its ordinal.
 */
enum class OperationType {
	CREATE,
	UPDATE,
	DELETE
}
