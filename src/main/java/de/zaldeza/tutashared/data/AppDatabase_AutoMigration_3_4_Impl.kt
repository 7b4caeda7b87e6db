/*
 * Moves the schema from version 3 to 4 by adding the nullable encryptedPassphraseKey blob column
 * to PersistedCredentials, so rows saved earlier hold NULL there.
 */
package de.zaldeza.tutashared.data

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("SpellCheckingInspection", "LocalVariableName")
internal class AppDatabase_AutoMigration_3_4_Impl : Migration {
    public constructor() : super(3, 4)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `PersistedCredentials` ADD COLUMN `encryptedPassphraseKey` BLOB DEFAULT NULL")
    }
}
