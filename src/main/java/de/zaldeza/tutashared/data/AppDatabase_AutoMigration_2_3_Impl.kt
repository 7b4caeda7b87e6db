/*
 * Moves the schema from version 2 to 3 by creating two tables: KeyBinary, optional blobs keyed by
 * text, and PersistedCredentials, one row per userId with access token, optional database key,
 * encrypted password, login and type; IF NOT EXISTS leaves an existing table untouched.
 */
package de.zaldeza.tutashared.data

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@Suppress("SpellCheckingInspection", "LocalVariableName")
internal class AppDatabase_AutoMigration_2_3_Impl : Migration {
    public constructor() : super(2, 3)

    public override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `KeyBinary` (`key` TEXT NOT NULL, `value` BLOB, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PersistedCredentials` (`accessToken` BLOB NOT NULL, `databaseKey` BLOB, `encryptedPassword` TEXT NOT NULL, `login` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userId`))")
    }
}
