/*
 * Moves the schema from version 1 to 2 by adding the nullable excludedDates text column to
 * AlarmNotification; rows saved earlier hold NULL there.
 */
package de.zaldeza.tutashared.data

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("SpellCheckingInspection", "LocalVariableName")
internal class AppDatabase_AutoMigration_1_2_Impl : Migration {
    public constructor() : super(1, 2)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `AlarmNotification` ADD COLUMN `excludedDates` TEXT DEFAULT NULL")
    }
}
