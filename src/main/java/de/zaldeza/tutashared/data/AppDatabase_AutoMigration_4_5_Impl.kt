package de.zaldeza.tutashared.data

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

@Suppress("SpellCheckingInspection", "LocalVariableName")
internal class AppDatabase_AutoMigration_4_5_Impl : Migration {
    public constructor() : super(4, 5)

    public override fun migrate(connection: SQLiteConnection) {
        // Existing alarm rows get NULL in advancedRules, even those with a repeat rule. Migration
        // 5 to 6 fills those rows.
        SQLite.execSQL(connection, "ALTER TABLE `AlarmNotification` ADD COLUMN `advancedRules` TEXT DEFAULT NULL")
    }
}
