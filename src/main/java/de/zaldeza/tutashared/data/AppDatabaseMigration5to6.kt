/*
 * Moves the database from version 5 to 6 by giving advancedRules a value wherever an alarm row has
 * a repeat rule but still lacks it.
 */
package de.zaldeza.tutashared.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppDatabaseMigration5to6 : Migration(5, 6) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("""UPDATE AlarmNotification SET advancedRules = "" WHERE frequency IS NOT NULL AND advancedRules IS NULL""")
	}
}
