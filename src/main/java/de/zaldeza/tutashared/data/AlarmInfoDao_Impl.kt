/*
 * Stores, lists and deletes encrypted alarm notifications in the AlarmNotification table of a Room
 * database, implementing AlarmInfoDao. Writes go through one insert adapter built in init, which
 * flattens an EncryptedAlarmNotificationEntity into seventeen positional columns. The optional
 * repeat rule and session key each become a group of columns that are all NULL when the object is
 * absent. Reads run SELECT * and rebuild each entity, treating a group whose columns are all NULL
 * as a missing object. The same converter instances serve both directions, so the text each one
 * writes is exactly what it must parse back, and every call blocks the caller until the database
 * work finishes.
 */
package de.zaldeza.tutashared.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import de.zaldeza.tutashared.IdTuple
import de.zaldeza.tutashared.OperationType
import de.zaldeza.tutashared.alarms.EncryptedAlarmInfo
import de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity
import de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity.NotificationSessionKey
import de.zaldeza.tutashared.alarms.EncryptedAlarmNotificationEntity.OperationTypeConverter
import de.zaldeza.tutashared.alarms.EncryptedRepeatRule
import de.zaldeza.tutashared.alarms.EncryptedRepeatRule.ByRuleWrapperConverter
import de.zaldeza.tutashared.alarms.EncryptedRepeatRule.ExcludedDateWrapperConverter
import kotlin.reflect.KClass

@Suppress("SpellCheckingInspection", "LocalVariableName")
public class AlarmInfoDao_Impl(
    __db: RoomDatabase,
) : AlarmInfoDao {
    /**
     * Database every statement in this class runs against; assigned from the constructor argument
     * in init.
     */
    private val __db: RoomDatabase

    /**
     * Created once in init and reused by every insertAlarmNotification call; it pairs the INSERT
     * statement with the column binding below.
     */
    private val __insertAdapterOfEncryptedAlarmNotificationEntity: EntityInsertAdapter<EncryptedAlarmNotificationEntity>

    /**
     * Maps OperationType to and from the integer kept in the operation column; bind and
     * alarmNotifications share it so both directions agree.
     */
    private val __operationTypeConverter: OperationTypeConverter =
        OperationTypeConverter()

    /**
     * Turns the repeat rule's excluded dates into the single text stored in excludedDates, and
     * parses that text back on read.
     */
    private val __excludedDateWrapperConverter: ExcludedDateWrapperConverter =
        ExcludedDateWrapperConverter()

    /**
     * Turns the repeat rule's advanced rules into the single text stored in advancedRules, and
     * parses that text back on read.
     */
    private val __byRuleWrapperConverter: ByRuleWrapperConverter = ByRuleWrapperConverter()

    init {
        this.__db = __db
        // The converter fields are initialized before this block because they are declared above
        // it, so the adapter's bind can use them.
        this.__insertAdapterOfEncryptedAlarmNotificationEntity =
            object : EntityInsertAdapter<EncryptedAlarmNotificationEntity>() {
                // INSERT OR REPLACE makes a row that collides with an existing key overwrite it
                // instead of failing; the seventeen placeholders follow the column list in order,
                // and bind uses the same positions 1 to 17.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `AlarmNotification` (`operation`,`summary`,`eventStart`,`eventEnd`,`user`,`trigger`,`identifier`,`frequency`,`interval`,`timeZone`,`endType`,`endValue`,`excludedDates`,`advancedRules`,`keypushIdentifierSessionEncSessionKey`,`keylistId`,`keyelementId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Each entity field goes to the placeholder at its column's position, and a null
                // field becomes NULL rather than being skipped, because a reused statement could
                // otherwise keep a value from an earlier bind.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: EncryptedAlarmNotificationEntity,
                ) {
                    // A null operation is not passed to the converter; it stays null and column 1
                    // gets NULL.
                    val _tmpOperation: Int? = entity.operation?.let { operation ->
                        __operationTypeConverter.operationTypeToNumber(operation)
                    }
                    if (_tmpOperation == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, _tmpOperation.toLong())
                    }
                    val _tmpSummary: String? = entity.summary
                    if (_tmpSummary == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpSummary)
                    }
                    val _tmpEventStart: String? = entity.eventStart
                    if (_tmpEventStart == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpEventStart)
                    }
                    val _tmpEventEnd: String? = entity.eventEnd
                    if (_tmpEventEnd == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpEventEnd)
                    }
                    val _tmpUser: String? = entity.user
                    if (_tmpUser == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpUser)
                    }
                    // trigger and identifier come from the non-null alarmInfo and are bound with
                    // no null check, so columns 6 and 7 are always text.
                    statement.bindText(6, entity.alarmInfo.trigger)
                    statement.bindText(7, entity.alarmInfo.identifier)
                    // The seven repeat-rule columns are written as a group: with a rule present,
                    // frequency through endType and both lists are text, and without one all seven
                    // are NULL, which alarmNotifications reads back as a null rule.
                    val _tmpRepeatRule: EncryptedRepeatRule? = entity.repeatRule
                    if (_tmpRepeatRule != null) {
                        statement.bindText(8, _tmpRepeatRule.frequency)
                        statement.bindText(9, _tmpRepeatRule.interval)
                        statement.bindText(10, _tmpRepeatRule.timeZone)
                        statement.bindText(11, _tmpRepeatRule.endType)
                        // endValue is the only field of the rule that may be NULL while the rule
                        // itself exists.
                        val _tmpEndValue: String? = _tmpRepeatRule.endValue
                        if (_tmpEndValue == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindText(12, _tmpEndValue)
                        }
                        // listToString returns non-null text, so a present rule never leaves
                        // column 13 or 14 NULL, even when a list is empty.
                        val _tmp: String =
                            __excludedDateWrapperConverter.listToString(_tmpRepeatRule.excludedDates)
                        statement.bindText(13, _tmp)
                        val _tmp_1: String =
                            __byRuleWrapperConverter.listToString(_tmpRepeatRule.advancedRules)
                        statement.bindText(14, _tmp_1)
                    } else {
                        statement.bindNull(8)
                        statement.bindNull(9)
                        statement.bindNull(10)
                        statement.bindNull(11)
                        statement.bindNull(12)
                        statement.bindNull(13)
                        statement.bindNull(14)
                    }
                    // Columns 15 to 17 form one group: the encrypted session key plus the list and
                    // element ids of pushIdentifier, or all three NULL when the entity has no
                    // session key.
                    val _tmpNotificationSessionKey: NotificationSessionKey? =
                        entity.notificationSessionKey
                    if (_tmpNotificationSessionKey != null) {
                        statement.bindText(
                            15,
                            _tmpNotificationSessionKey.pushIdentifierSessionEncSessionKey,
                        )
                        val _tmpPushIdentifier: IdTuple =
                            _tmpNotificationSessionKey.pushIdentifier
                        statement.bindText(16, _tmpPushIdentifier.listId)
                        statement.bindText(17, _tmpPushIdentifier.elementId)
                    } else {
                        statement.bindNull(15)
                        statement.bindNull(16)
                        statement.bindNull(17)
                    }
                }
            }
    }

    /**
     * Writes one entity in a read-write transaction; inserting an entity whose key matches a
     * stored row replaces that row instead of adding a second one.
     */
    public override fun insertAlarmNotification(alarmNotification: EncryptedAlarmNotificationEntity): Unit =
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfEncryptedAlarmNotificationEntity.insert(
                _connection,
                alarmNotification,
            )
        }

    /**
     * Loads every row in a read-only call without a transaction and returns them in the order
     * SQLite yields them; an empty table gives an empty list.
     */
    public override fun alarmNotifications(): List<EncryptedAlarmNotificationEntity> {
        val _sql: String = "SELECT * FROM AlarmNotification"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are resolved by name once, before the loop; a missing column
                // throws here instead of silently reading a wrong position.
                val _columnIndexOfOperation: Int = getColumnIndexOrThrow(_stmt, "operation")
                val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
                val _columnIndexOfEventStart: Int = getColumnIndexOrThrow(_stmt, "eventStart")
                val _columnIndexOfEventEnd: Int = getColumnIndexOrThrow(_stmt, "eventEnd")
                val _columnIndexOfUser: Int = getColumnIndexOrThrow(_stmt, "user")
                val _columnIndexOfTrigger: Int = getColumnIndexOrThrow(_stmt, "trigger")
                val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                val _columnIndexOfFrequency: Int = getColumnIndexOrThrow(_stmt, "frequency")
                val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
                val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
                val _columnIndexOfEndType: Int = getColumnIndexOrThrow(_stmt, "endType")
                val _columnIndexOfEndValue: Int = getColumnIndexOrThrow(_stmt, "endValue")
                val _columnIndexOfExcludedDates: Int = getColumnIndexOrThrow(_stmt, "excludedDates")
                val _columnIndexOfAdvancedRules: Int = getColumnIndexOrThrow(_stmt, "advancedRules")
                val _columnIndexOfPushIdentifierSessionEncSessionKey: Int =
                    getColumnIndexOrThrow(_stmt, "keypushIdentifierSessionEncSessionKey")
                val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "keylistId")
                val _columnIndexOfElementId: Int = getColumnIndexOrThrow(_stmt, "keyelementId")
                val _result: MutableList<EncryptedAlarmNotificationEntity> = mutableListOf()
                // Each step moves to the next row and returns false once no rows remain, which
                // ends the loop.
                while (_stmt.step()) {
                    val _tmpOperation: Int?
                    if (_stmt.isNull(_columnIndexOfOperation)) {
                        _tmpOperation = null
                    } else {
                        _tmpOperation = _stmt.getLong(_columnIndexOfOperation).toInt()
                    }
                    // The stored integer goes back through the same converter bind used; NULL
                    // skips the converter and gives a null operation.
                    val _tmpOperation_1: OperationType? = _tmpOperation?.let { _tmp ->
                        __operationTypeConverter.fromNumber(_tmp)
                    }
                    val _tmpSummary: String?
                    if (_stmt.isNull(_columnIndexOfSummary)) {
                        _tmpSummary = null
                    } else {
                        _tmpSummary = _stmt.getText(_columnIndexOfSummary)
                    }
                    val _tmpEventStart: String?
                    if (_stmt.isNull(_columnIndexOfEventStart)) {
                        _tmpEventStart = null
                    } else {
                        _tmpEventStart = _stmt.getText(_columnIndexOfEventStart)
                    }
                    val _tmpEventEnd: String?
                    if (_stmt.isNull(_columnIndexOfEventEnd)) {
                        _tmpEventEnd = null
                    } else {
                        _tmpEventEnd = _stmt.getText(_columnIndexOfEventEnd)
                    }
                    val _tmpUser: String?
                    if (_stmt.isNull(_columnIndexOfUser)) {
                        _tmpUser = null
                    } else {
                        _tmpUser = _stmt.getText(_columnIndexOfUser)
                    }
                    val _tmpAlarmInfo: EncryptedAlarmInfo
                    val _tmpTrigger: String
                    // trigger and identifier are read without a null check, matching the insert,
                    // which always writes text to them.
                    _tmpTrigger = _stmt.getText(_columnIndexOfTrigger)
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
                    _tmpAlarmInfo = EncryptedAlarmInfo(
                        trigger = _tmpTrigger,
                        identifier = _tmpIdentifier,
                    )
                    // The rule is null only if all seven columns are NULL; if any holds a value,
                    // every column but endValue is read as required text, so for example a row
                    // with frequency set but advancedRules NULL would reach getText on a NULL
                    // column. AppDatabaseMigration5to6 gives such older rows a non-null
                    // advancedRules value for this reason.
                    val _tmpRepeatRule: EncryptedRepeatRule?
                    if (
                        _stmt.isNull(_columnIndexOfFrequency) &&
                        _stmt.isNull(_columnIndexOfInterval) &&
                        _stmt.isNull(_columnIndexOfTimeZone) &&
                        _stmt.isNull(_columnIndexOfEndType) &&
                        _stmt.isNull(_columnIndexOfEndValue) &&
                        _stmt.isNull(_columnIndexOfExcludedDates) &&
                        _stmt.isNull(_columnIndexOfAdvancedRules)
                    ) {
                        _tmpRepeatRule = null
                    } else {
                        val _tmpFrequency: String
                        _tmpFrequency = _stmt.getText(_columnIndexOfFrequency)
                        val _tmpInterval: String
                        _tmpInterval = _stmt.getText(_columnIndexOfInterval)
                        val _tmpTimeZone: String
                        _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
                        val _tmpEndType: String
                        _tmpEndType = _stmt.getText(_columnIndexOfEndType)
                        // endValue alone is checked for NULL inside a present rule, mirroring the
                        // bind, which may write NULL to column 12.
                        val _tmpEndValue: String?
                        if (_stmt.isNull(_columnIndexOfEndValue)) {
                            _tmpEndValue = null
                        } else {
                            _tmpEndValue = _stmt.getText(_columnIndexOfEndValue)
                        }
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfExcludedDates)
                        // The stored text is parsed by the same converter that produced it, so
                        // both sides must keep one format.
                        val _tmpExcludedDates =
                            __excludedDateWrapperConverter.stringToList(_tmp)
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfAdvancedRules)
                        val _tmpAdvancedRules =
                            __byRuleWrapperConverter.stringToList(_tmp_1)
                        _tmpRepeatRule = EncryptedRepeatRule(
                            frequency = _tmpFrequency,
                            interval = _tmpInterval,
                            timeZone = _tmpTimeZone,
                            endType = _tmpEndType,
                            endValue = _tmpEndValue,
                            excludedDates = _tmpExcludedDates,
                            advancedRules = _tmpAdvancedRules,
                        )
                    }
                    // As with the rule, the session key is null only when all three columns are
                    // NULL; otherwise the encrypted key, list id and element id are all read as
                    // required text.
                    val _tmpNotificationSessionKey: NotificationSessionKey?
                    if (
                        _stmt.isNull(_columnIndexOfPushIdentifierSessionEncSessionKey) &&
                        _stmt.isNull(_columnIndexOfListId) &&
                        _stmt.isNull(_columnIndexOfElementId)
                    ) {
                        _tmpNotificationSessionKey = null
                    } else {
                        val _tmpPushIdentifierSessionEncSessionKey: String
                        _tmpPushIdentifierSessionEncSessionKey =
                            _stmt.getText(_columnIndexOfPushIdentifierSessionEncSessionKey)
                        val _tmpPushIdentifier: IdTuple
                        val _tmpListId: String
                        _tmpListId = _stmt.getText(_columnIndexOfListId)
                        val _tmpElementId: String
                        _tmpElementId = _stmt.getText(_columnIndexOfElementId)
                        // listId comes first and elementId second, the same order bind writes them
                        // to columns 16 and 17.
                        _tmpPushIdentifier = IdTuple(_tmpListId, _tmpElementId)
                        _tmpNotificationSessionKey = NotificationSessionKey(
                            pushIdentifier = _tmpPushIdentifier,
                            pushIdentifierSessionEncSessionKey = _tmpPushIdentifierSessionEncSessionKey,
                        )
                    }
                    _result.add(
                        EncryptedAlarmNotificationEntity(
                            operation = _tmpOperation_1,
                            summary = _tmpSummary,
                            eventStart = _tmpEventStart,
                            eventEnd = _tmpEventEnd,
                            user = _tmpUser,
                            repeatRule = _tmpRepeatRule,
                            alarmInfo = _tmpAlarmInfo,
                            notificationSessionKey = _tmpNotificationSessionKey,
                        ),
                    )
                }
                // _result is the value of the block and so of the method; the finally still closes
                // the statement when a read or a converter throws.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row whose identifier equals the argument inside a read-write transaction; an
     * identifier that matches no row deletes nothing and returns normally.
     */
    public override fun deleteAlarmNotification(identifier: String) {
        val _sql: String = "DELETE FROM AlarmNotification WHERE identifier = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, identifier)
                // One step runs the DELETE; it yields no rows, so the returned flag is ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes all rows of AlarmNotification in one read-write transaction, keeping the table and
     * its schema.
     */
    public override fun clear() {
        val _sql: String = "DELETE FROM AlarmNotification"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reports no extra type converters for this DAO; the three converters it uses are created
     * directly as fields.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
