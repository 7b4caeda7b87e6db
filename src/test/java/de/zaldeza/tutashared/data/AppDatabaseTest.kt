/*
 * Tests the app database: each test calls open(), drives one DAO through its reads and writes, and
 * checks the results, sometimes by querying the stored rows directly. open() records the instance
 * in db so that close() after the test can release it, and the db!! uses rely on open() having run
 * first. The upgrade tests use oldFile to write a raw SQLite file at an older version before
 * calling open(). They then read the rows back through the DAOs to show that the upgrade keeps
 * them.
 */
package de.zaldeza.tutashared.data

import android.database.sqlite.SQLiteDatabase
import de.zaldeza.tutashared.IdTuple
import de.zaldeza.tutashared.OperationType
import de.zaldeza.tutashared.alarms.EncryptedAlarmInfo
import de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity
import de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity.NotificationSessionKey
import de.zaldeza.tutashared.alarms.EncryptedByRuleWrapper
import de.zaldeza.tutashared.alarms.EncryptedDateWrapper
import de.zaldeza.tutashared.alarms.EncryptedRepeatRule
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
	private val context = RuntimeEnvironment.getApplication()
	/**
	 * Holds the last database opened by the test, or null when a test never opened one.
	 */
	private var db: AppDatabase? = null

	/**
	 * allowMainThreadQueries lets the DAO calls run directly on the test thread.
	 */
	private fun open() = AppDatabase.builder(context).allowMainThreadQueries().build().also { db = it }

	@After
	fun close() {
		db?.close()
	}

	@Test
	fun keyValue() {
		val dao = open().keyValueDao()
		dao.putString("s", "text")
		dao.putLong("l", 42)
		assertEquals("text", dao.getString("s"))
		assertEquals(42L, dao.getLong("l"))
		// A long written with putLong reads back through getString as "42". A missing key gives
		// null from getString but 0 from getLong.
		assertEquals("42", dao.getString("l"))
		assertNull(dao.getString("missing"))
		assertEquals(0L, dao.getLong("missing"))
	}

	@Test
	fun keyBinary() {
		val dao = open().keyBinaryDao()
		dao.put("k", byteArrayOf(1, 2, 3))
		dao.put("n", null)
		assertArrayEquals(byteArrayOf(1, 2, 3), dao.get("k"))
		assertNull(dao.get("n"))
		// Shows that put with null stores a row with a NULL value rather than skipping the write
		// or deleting the key.
		assertEquals(1, db!!.query("SELECT * FROM KeyBinary WHERE key = ? AND value IS NULL", arrayOf("n")).count)
	}

	@Test
	fun users() = runBlocking {
		val dao = open().userInfoDao()
		// produceIn collects the flow into a channel in the runBlocking scope. The first receive
		// gets the current empty list, and the next one waits for the emission caused by the
		// insert. The 5000 ms timeout turns a missing emission into a failure instead of a hang.
		val users = dao.observeUsers().produceIn(this)
		assertEquals(emptyList<User>(), users.receive())
		dao.insertUser(User("u1"))
		assertEquals(listOf(User("u1")), withTimeout(5000) { users.receive() })
		// Cancelling the collector is needed because runBlocking waits for its children, and the
		// flow never completes.
		users.cancel()
		dao.insertUser(User("u2"))
		dao.deleteUser("u1")
		assertEquals(listOf(User("u2")), dao.users())
		dao.insertPushIdentifierKey(PushIdentifierKey("p", byteArrayOf(7)))
		assertArrayEquals(byteArrayOf(7), dao.getPushIdentifierKey("p")!!.deviceEncPushIdentifierKey)
		// clear empties both the users and the push identifier keys.
		dao.clear()
		assertEquals(emptyList<User>(), dao.users())
		assertNull(dao.getPushIdentifierKey("p"))
	}

	@Test
	fun alarms() {
		val dao = open().alarmInfoDao()
		val rule = EncryptedRepeatRule(
			"DAILY", "1", "Europe/Berlin", "COUNT", "5",
			listOf(EncryptedDateWrapper("d1"), EncryptedDateWrapper("d2")),
			listOf(EncryptedByRuleWrapper("MO", "BYDAY"))
		)
		val withAll = EncryptedAlarmNotificationEntity(
			OperationType.CREATE, "s", "start", "end", "user", rule,
			EncryptedAlarmInfo("5M", "a1"), NotificationSessionKey(IdTuple("list", "element"), "sk")
		)
		// Every optional field is null here, so this checks that the nullable columns round-trip
		// as null.
		val plain = EncryptedAlarmNotificationEntity(OperationType.DELETE, null, null, null, null, null, EncryptedAlarmInfo("1H", "a2"), null)
		dao.insertAlarmNotification(withAll)
		dao.insertAlarmNotification(plain)
		// Sorting by identifier puts "a1" before "a2", matching the order of listOf(withAll,
		// plain).
		val read = dao.alarmNotifications().sortedBy { it.alarmInfo.identifier }
		// The wrappers are no data classes: compare the rules through their stored JSON.
		assertEquals(listOf(withAll, plain).map(::text), read.map(::text))
		val stored = db!!.query("SELECT excludedDates, advancedRules FROM AlarmNotification WHERE identifier = ?", arrayOf("a1"))
		stored.moveToFirst()
		// Each date wrapper is stored as its own JSON object in an array.
		assertEquals("""[{"2075":"d1"},{"2075":"d2"}]""", stored.getString(0))
		assertEquals("""[{"2524":"MO","2523":"BYDAY"}]""", stored.getString(1))
		dao.deleteAlarmNotification("a1")
		assertEquals(listOf("a2"), dao.alarmNotifications().map { it.alarmInfo.identifier })
	}

	/**
	 * Builds a comparable string from three parts: the entity without its rule, the rule without
	 * its lists, and the lists passed through the same converters used for storage. A null rule
	 * appends "null".
	 */
	private fun text(e: EncryptedAlarmNotificationEntity) = e.copy(repeatRule = null).toString() + e.repeatRule?.let {
		it.copy(excludedDates = emptyList(), advancedRules = emptyList()).toString() +
			EncryptedRepeatRule.ExcludedDateWrapperConverter().listToString(it.excludedDates) +
			EncryptedRepeatRule.ByRuleWrapperConverter().listToString(it.advancedRules)
	}

	@Test
	fun upgradeFrom5() {
		// A version 5 file already has the excludedDates and advancedRules columns and the
		// KeyBinary and PersistedCredentials tables. The row leaves advancedRules NULL, which must
		// read back as an empty list.
		oldFile(
			5, "`excludedDates` TEXT, `advancedRules` TEXT,",
			"CREATE TABLE `KeyBinary` (`key` TEXT NOT NULL, `value` BLOB, PRIMARY KEY(`key`))",
			"CREATE TABLE `PersistedCredentials` (`accessToken` BLOB NOT NULL, `databaseKey` BLOB, `encryptedPassword` TEXT NOT NULL, `login` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` TEXT NOT NULL, `encryptedPassphraseKey` BLOB, PRIMARY KEY(`userId`))"
		) {
			execSQL(
				"INSERT INTO AlarmNotification (trigger, identifier, frequency, interval, timeZone, endType, excludedDates) VALUES (?, ?, ?, ?, ?, ?, ?)",
				arrayOf("5M", "a", "DAILY", "1", "UTC", "NEVER", """[{"2075":"d"}]""")
			)
		}
		val rule = open().alarmInfoDao().alarmNotifications().single().repeatRule!!
		assertEquals(listOf("DAILY", "d"), listOf(rule.frequency, rule.excludedDates.single().date))
		assertEquals(0, rule.advancedRules.size)
	}

	@Test
	fun upgradeFrom1() {
		// A version 1 file has none of the extra columns or tables. The raw operation value 1 must
		// read back as OperationType.UPDATE.
		oldFile(1, "") {
			execSQL("INSERT INTO KeyValue VALUES (?, ?)", arrayOf("k", "v"))
			execSQL("INSERT INTO User VALUES (?)", arrayOf("u"))
			execSQL("INSERT INTO PushIdentifierKey VALUES (?, ?)", arrayOf("p", byteArrayOf(7)))
			execSQL("INSERT INTO AlarmNotification (operation, trigger, identifier) VALUES (?, ?, ?)", arrayOf<Any>(1, "5M", "a"))
		}
		val db = open()
		assertEquals("v", db.keyValueDao().getString("k"))
		assertEquals(listOf(User("u")), db.userInfoDao().users())
		assertArrayEquals(byteArrayOf(7), db.userInfoDao().getPushIdentifierKey("p")!!.deviceEncPushIdentifierKey)
		val alarm = EncryptedAlarmNotificationEntity(OperationType.UPDATE, null, null, null, null, null, EncryptedAlarmInfo("5M", "a"), null)
		assertEquals(listOf(alarm), db.alarmInfoDao().alarmNotifications())
	}

	/** Writes the file as the app left it at [version]: the version 6 tables less what later steps add. */
	private fun oldFile(version: Int, alarmColumns: String, vararg tables: String, rows: SQLiteDatabase.() -> Unit) {
		// The databases directory may not exist before the first open, so it is created. The file
		// name has to be the one open() uses, or the upgrade would not see these rows.
		SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app.db").apply { parentFile!!.mkdirs() }, null).apply {
			execSQL("CREATE TABLE `KeyValue` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")
			execSQL("CREATE TABLE `PushIdentifierKey` (`pushIdentifierId` TEXT NOT NULL, `deviceEncPushIdentifierKey` BLOB, PRIMARY KEY(`pushIdentifierId`))")
			// alarmColumns is spliced in between endValue and the key columns.
			execSQL("CREATE TABLE `AlarmNotification` (`operation` INTEGER, `summary` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `user` TEXT, `trigger` TEXT NOT NULL, `identifier` TEXT NOT NULL, `frequency` TEXT, `interval` TEXT, `timeZone` TEXT, `endType` TEXT, `endValue` TEXT, $alarmColumns `keypushIdentifierSessionEncSessionKey` TEXT, `keylistId` TEXT, `keyelementId` TEXT, PRIMARY KEY(`identifier`))")
			execSQL("CREATE TABLE `User` (`userId` TEXT NOT NULL, PRIMARY KEY(`userId`))")
			tables.forEach(::execSQL)
			rows()
			// Setting version writes SQLite's user_version, which open() compares with the current
			// version to run the upgrade. Closing the file releases it before open() reads it.
			this.version = version
			close()
		}
	}
}
