package de.zaldeza.tutashared.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

@Suppress("SpellCheckingInspection", "LocalVariableName")
internal class AppDatabase_AutoMigration_1_2_Impl : Migration {
    public constructor() : super(1, 2)

    public override fun migrate(connection: SQLiteConnection) {
        // Existing alarm rows get NULL in excludedDates.
        SQLite.execSQL(connection, "ALTER TABLE `AlarmNotification` ADD COLUMN `excludedDates` TEXT DEFAULT NULL")
    }
}
