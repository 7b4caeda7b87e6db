/*
 * Describes one stored, still encrypted alarm notification row, with an optional repeat rule and
 * session key beside its alarm info. Two nested converters map OperationType to and from its
 * ordinal number.
 */
package de.zaldeza.tutashared.alarms

import androidx.room.Entity
import de.zaldeza.tutashared.IdTuple
import de.zaldeza.tutashared.OperationType

/**
 * One row of AlarmNotification; identifier (in alarmInfo) is the primary key.
 */
@Entity(tableName = "AlarmNotification", primaryKeys = ["identifier"])
data class EncryptedAlarmNotificationEntity(
	val operation: OperationType?,
	val summary: String?,
	val eventStart: String?,
	val eventEnd: String?,
	val user: String?,
	val repeatRule: EncryptedRepeatRule?,
	val alarmInfo: EncryptedAlarmInfo,
	val notificationSessionKey: NotificationSessionKey?
) {
	/**
	 * Names the push identifier and the encrypted session key that go with it.
	 */
	data class NotificationSessionKey(
		val pushIdentifier: IdTuple,
		val pushIdentifierSessionEncSessionKey: String
	)

	class OperationTypeConverter {
		/**
		 * Indexes entries directly: 0 gives CREATE and 2 gives DELETE, while 3 or a negative
		 * number throws IndexOutOfBoundsException.
		 */
		fun fromNumber(number: Int): OperationType = OperationType.entries[number]

		/**
		 * The inverse of fromNumber: UPDATE gives 1.
		 */
		fun operationTypeToNumber(operationType: OperationType): Int = operationType.ordinal
	}
}
