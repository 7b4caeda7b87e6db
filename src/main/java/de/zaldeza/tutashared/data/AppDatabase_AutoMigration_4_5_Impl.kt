/*
 * Moves the schema from version 4 to 5 by adding the nullable advancedRules text column to
 * AlarmNotification; older rows hold NULL until the version 5 to 6 migration fills those with a
 * repeat rule.
 */
package de.zaldeza.tutashared.data

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("SpellCheckingInspection", "LocalVariableName")
internal class AppDatabase_AutoMigration_4_5_Impl : Migration {
    public constructor() : super(4, 5)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `AlarmNotification` ADD COLUMN `advancedRules` TEXT DEFAULT NULL")
    }
}
