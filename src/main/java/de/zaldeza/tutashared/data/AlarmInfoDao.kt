/*
 * Declares how encrypted alarm notification rows are added, read back, removed by identifier, and
 * cleared.
 */
package de.zaldeza.tutashared.data

import de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity

interface AlarmInfoDao {
	fun insertAlarmNotification(alarmNotification: EncryptedAlarmNotificationEntity)
	fun alarmNotifications(): List<EncryptedAlarmNotificationEntity>
	fun deleteAlarmNotification(identifier: String)
	fun clear()
}
