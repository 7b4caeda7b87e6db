/*
 * Holds the SQLite side of AppDatabase: a six-table schema at version 6, DAO objects built on
 * demand, and change tracking and clearing over the same table list. When a connection opens, the
 * delegate from createOpenDelegate either creates the tables and writes the identity hash into
 * room_master_table, or, for an existing file, applies the auto migrations from
 * createAutoMigrations and then checks each table against the layout in onValidateSchema. onOpen
 * then starts the invalidation tracker, whose table names must match the ones created here. Every
 * DAO receives this instance and runs its statements through it.
 */
package de.zaldeza.tutashared.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import de.zaldeza.tutashared.credentials.CredentialsDao
import de.zaldeza.tutashared.credentials.CredentialsDao_Impl

import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first request and then reused; Kotlin's lazy is synchronized by default,
   * so concurrent first calls still share one instance.
   */
  private val _keyValueDao: Lazy<KeyValueDao> = lazy {
    KeyValueDao_Impl(this)
  }

  private val _keyBinaryDao: Lazy<KeyBinaryDao> = lazy {
    KeyBinaryDao_Impl(this)
  }

  private val _userInfoDao: Lazy<UserInfoDao> = lazy {
    UserInfoDao_Impl(this)
  }

  private val _alarmInfoDao: Lazy<AlarmInfoDao> = lazy {
    AlarmInfoDao_Impl(this)
  }

  /**
   * CredentialsDao comes from another package but is bound to this database like the others, so
   * its statements run on this database's connections.
   */
  private val _credentialsDao: Lazy<CredentialsDao> = lazy {
    CredentialsDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first hash is the one createAllTables writes
    // into room_master_table, and it is compared with the stored value when an existing file is
    // opened.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "82bad00d3c210935974bca9b30a584d1", "11e928c02d144efe825b90e7f2ff0a81") {
      // Every statement uses IF NOT EXISTS, so a file that already holds some of the tables is
      // completed instead of failing. Column types and NOT NULL flags here must match
      // onValidateSchema column by column, or the file fails its own check on the next open.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `KeyValue` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `KeyBinary` (`key` TEXT NOT NULL, `value` BLOB, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PushIdentifierKey` (`pushIdentifierId` TEXT NOT NULL, `deviceEncPushIdentifierKey` BLOB, PRIMARY KEY(`pushIdentifierId`))")
        // identifier is the primary key and trigger is the only other NOT NULL column; every
        // remaining column, including the INTEGER operation, may hold NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AlarmNotification` (`operation` INTEGER, `summary` TEXT, `eventStart` TEXT, `eventEnd` TEXT, `user` TEXT, `trigger` TEXT NOT NULL, `identifier` TEXT NOT NULL, `frequency` TEXT, `interval` TEXT, `timeZone` TEXT, `endType` TEXT, `endValue` TEXT, `excludedDates` TEXT, `advancedRules` TEXT, `keypushIdentifierSessionEncSessionKey` TEXT, `keylistId` TEXT, `keyelementId` TEXT, PRIMARY KEY(`identifier`))")
        // userId, not login, is the primary key, so there is at most one row per user. login,
        // type, encryptedPassword and accessToken must be present, while databaseKey and
        // encryptedPassphraseKey may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PersistedCredentials` (`login` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` TEXT NOT NULL, `encryptedPassword` TEXT NOT NULL, `databaseKey` BLOB, `accessToken` BLOB NOT NULL, `encryptedPassphraseKey` BLOB, PRIMARY KEY(`userId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` TEXT NOT NULL, PRIMARY KEY(`userId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id, so repeated creation never adds
        // a second hash row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82bad00d3c210935974bca9b30a584d1')")
      }

      // Drops the six entity tables but leaves room_master_table. This list must stay in step with
      // createAllTables, createInvalidationTracker and clearAllTables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `KeyValue`")
        connection.execSQL("DROP TABLE IF EXISTS `KeyBinary`")
        connection.execSQL("DROP TABLE IF EXISTS `PushIdentifierKey`")
        connection.execSQL("DROP TABLE IF EXISTS `AlarmNotification`")
        connection.execSQL("DROP TABLE IF EXISTS `PersistedCredentials`")
        connection.execSQL("DROP TABLE IF EXISTS `User`")
      }

      // No seed rows are inserted after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Hooks the invalidation tracker into each opened connection, so writes to the tables listed
      // in createInvalidationTracker can be observed.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before migrations run, removes the sync triggers Room keeps for full-text tables; the
      // empty shadow-table map in createInvalidationTracker shows that no table here is one.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in creation order and returns a failure for the first one whose actual
      // layout differs. The failure message holds the expected and found TableInfo, and only a
      // full pass reaches the success result at the end.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsKeyValue: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // when not part of it), default value and origin; here key is TEXT, NOT NULL and the first
        // and only key column.
        _columnsKeyValue.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsKeyValue.put("value", TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKeyValue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKeyValue: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoKeyValue: TableInfo = TableInfo("KeyValue", _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue)
        // read builds the actual layout of the table from the open connection.
        val _existingKeyValue: TableInfo = read(connection, "KeyValue")
        // A differing layout, such as value declared BLOB instead of TEXT, fails here, and the
        // method returns without looking at the later tables.
        if (!_infoKeyValue.equals(_existingKeyValue)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |KeyValue(de.zaldeza.tutashared.data.KeyValue).
              | Expected:
              |""".trimMargin() + _infoKeyValue + """
              |
              | Found:
              |""".trimMargin() + _existingKeyValue)
        }
        val _columnsKeyBinary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsKeyBinary.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // This is the same shape as KeyValue except that value is BLOB, which matches the
        // ByteArray values handled by KeyBinaryDao_Impl.
        _columnsKeyBinary.put("value", TableInfo.Column("value", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysKeyBinary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKeyBinary: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoKeyBinary: TableInfo = TableInfo("KeyBinary", _columnsKeyBinary, _foreignKeysKeyBinary, _indicesKeyBinary)
        val _existingKeyBinary: TableInfo = read(connection, "KeyBinary")
        if (!_infoKeyBinary.equals(_existingKeyBinary)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |KeyBinary(de.zaldeza.tutashared.data.KeyBinary).
              | Expected:
              |""".trimMargin() + _infoKeyBinary + """
              |
              | Found:
              |""".trimMargin() + _existingKeyBinary)
        }
        val _columnsPushIdentifierKey: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPushIdentifierKey.put("pushIdentifierId", TableInfo.Column("pushIdentifierId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushIdentifierKey.put("deviceEncPushIdentifierKey", TableInfo.Column("deviceEncPushIdentifierKey", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPushIdentifierKey: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPushIdentifierKey: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPushIdentifierKey: TableInfo = TableInfo("PushIdentifierKey", _columnsPushIdentifierKey, _foreignKeysPushIdentifierKey, _indicesPushIdentifierKey)
        val _existingPushIdentifierKey: TableInfo = read(connection, "PushIdentifierKey")
        if (!_infoPushIdentifierKey.equals(_existingPushIdentifierKey)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PushIdentifierKey(de.zaldeza.tutashared.data.PushIdentifierKey).
              | Expected:
              |""".trimMargin() + _infoPushIdentifierKey + """
              |
              | Found:
              |""".trimMargin() + _existingPushIdentifierKey)
        }
        // Seventeen columns, with identifier at key position 1 and trigger as the only other NOT
        // NULL flag. This map must list the same columns and flags as the CREATE statement, or a
        // freshly created file would fail its own check.
        val _columnsAlarmNotification: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlarmNotification.put("operation", TableInfo.Column("operation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("eventStart", TableInfo.Column("eventStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("eventEnd", TableInfo.Column("eventEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("user", TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("trigger", TableInfo.Column("trigger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("identifier", TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("frequency", TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("interval", TableInfo.Column("interval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("timeZone", TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("endType", TableInfo.Column("endType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("endValue", TableInfo.Column("endValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("excludedDates", TableInfo.Column("excludedDates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("advancedRules", TableInfo.Column("advancedRules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("keypushIdentifierSessionEncSessionKey", TableInfo.Column("keypushIdentifierSessionEncSessionKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("keylistId", TableInfo.Column("keylistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmNotification.put("keyelementId", TableInfo.Column("keyelementId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlarmNotification: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlarmNotification: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlarmNotification: TableInfo = TableInfo("AlarmNotification", _columnsAlarmNotification, _foreignKeysAlarmNotification, _indicesAlarmNotification)
        val _existingAlarmNotification: TableInfo = read(connection, "AlarmNotification")
        if (!_infoAlarmNotification.equals(_existingAlarmNotification)) {
          // The message names the entity class in the alarms package, since that class, not one in
          // this package, maps to AlarmNotification.
          return RoomOpenDelegate.ValidationResult(false, """
              |AlarmNotification(de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity).
              | Expected:
              |""".trimMargin() + _infoAlarmNotification + """
              |
              | Found:
              |""".trimMargin() + _existingAlarmNotification)
        }
        // userId has key position 1 even though login is put first. The columns are compared as a
        // map, so key position, not insertion order, decides the primary key.
        val _columnsPersistedCredentials: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPersistedCredentials.put("login", TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersistedCredentials.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersistedCredentials.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersistedCredentials.put("encryptedPassword", TableInfo.Column("encryptedPassword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersistedCredentials.put("databaseKey", TableInfo.Column("databaseKey", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersistedCredentials.put("accessToken", TableInfo.Column("accessToken", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPersistedCredentials.put("encryptedPassphraseKey", TableInfo.Column("encryptedPassphraseKey", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPersistedCredentials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPersistedCredentials: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPersistedCredentials: TableInfo = TableInfo("PersistedCredentials", _columnsPersistedCredentials, _foreignKeysPersistedCredentials, _indicesPersistedCredentials)
        val _existingPersistedCredentials: TableInfo = read(connection, "PersistedCredentials")
        if (!_infoPersistedCredentials.equals(_existingPersistedCredentials)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PersistedCredentials(de.zaldeza.tutashared.credentials.PersistedCredentialsEntity).
              | Expected:
              |""".trimMargin() + _infoPersistedCredentials + """
              |
              | Found:
              |""".trimMargin() + _existingPersistedCredentials)
        }
        // User holds only its userId key, so no two rows can share an id.
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUser.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "User")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |User(de.zaldeza.tutashared.data.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        // Reached only when all six tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table map is empty because no table is a full-text table, and no views are
   * declared. The tracker watches exactly the six entity tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "KeyValue", "KeyBinary", "PushIdentifierKey", "AlarmNotification", "PersistedCredentials", "User")
  }

  public override fun clearAllTables() {
    // Deletes the rows of all six tables but keeps the tables themselves and room_master_table.
    // The first argument is false, which fits every foreign-key set in onValidateSchema being
    // empty.
    super.performClear(false, "KeyValue", "KeyBinary", "PushIdentifierKey", "AlarmNotification", "PersistedCredentials", "User")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. The KeyValue and
   * KeyBinary DAOs report empty lists because they bind only strings, longs and byte arrays.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(KeyValueDao::class, KeyValueDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(KeyBinaryDao::class, KeyBinaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserInfoDao::class, UserInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlarmInfoDao::class, AlarmInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CredentialsDao::class, CredentialsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto migration here needs a spec object, so the set stays empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Each class is named for one version step, from 1 to 2 up to 4 to 5. Room chains the steps it
    // needs, starting from the opened file's version.
    _autoMigrations.add(AppDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_4_5_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns the lazily built DAO: the first call on any thread constructs it, and
   * later calls get the same object.
   */
  public override fun keyValueDao(): KeyValueDao = _keyValueDao.value

  public override fun keyBinaryDao(): KeyBinaryDao = _keyBinaryDao.value

  public override fun userInfoDao(): UserInfoDao = _userInfoDao.value

  public override fun alarmInfoDao(): AlarmInfoDao = _alarmInfoDao.value

  public override fun credentialsDao(): CredentialsDao = _credentialsDao.value
}
