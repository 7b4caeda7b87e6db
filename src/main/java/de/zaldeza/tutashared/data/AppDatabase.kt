package de.zaldeza.tutashared.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import de.zaldeza.tutashared.credentials.CredentialsDao

/**
 * Room finds AppDatabase_Impl by its name. The four automatic migrations come from
 * AppDatabase_Impl; the hand-written step from 5 to 6 is added by [builder].
 */
abstract class AppDatabase : RoomDatabase() {
	abstract fun keyValueDao(): KeyValueDao
	abstract fun keyBinaryDao(): KeyBinaryDao
	abstract fun userInfoDao(): UserInfoDao
	abstract fun alarmInfoDao(): AlarmInfoDao
	abstract fun credentialsDao(): CredentialsDao

	companion object {
		fun builder(context: Context): Builder<AppDatabase> =
			Room.databaseBuilder(context, AppDatabase::class.java, "app.db")
				.addMigrations(AppDatabaseMigration5to6)
	}
}
