/*
 * Persists users and device-encrypted push identifier keys in the Room tables User and
 * PushIdentifierKey. Writes go through performBlocking with a write transaction. Reads use
 * read-only blocking calls, and observeUsers returns a Flow that re-queries when the User table
 * changes. Each query prepares a statement on the supplied connection, binds arguments from index
 * 1, steps through the rows and closes the statement in a finally block, so the statement is
 * released even when reading throws.
 */
package de.zaldeza.tutashared.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

class UserInfoDao_Impl(
  private val db: RoomDatabase,
) : UserInfoDao() {
  /**
   * Binds a PushIdentifierKey to the two placeholders in column order; because the statement is
   * INSERT OR REPLACE, a second insert with a conflicting key replaces the stored row instead of
   * failing.
   */
  private val insertAdapterOfPushIdentifierKey: EntityInsertAdapter<PushIdentifierKey> = object :
      EntityInsertAdapter<PushIdentifierKey>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PushIdentifierKey` (`pushIdentifierId`,`deviceEncPushIdentifierKey`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PushIdentifierKey) {
      statement.bindText(1, entity.pushIdentifierId)
      val _tmpDeviceEncPushIdentifierKey: ByteArray? = entity.deviceEncPushIdentifierKey
      // The key blob is nullable, so a null is bound explicitly as SQL NULL rather than passed to
      // bindBlob.
      if (_tmpDeviceEncPushIdentifierKey == null) {
        statement.bindNull(2)
      } else {
        statement.bindBlob(2, _tmpDeviceEncPushIdentifierKey)
      }
    }
  }

  private val insertAdapterOfUser: EntityInsertAdapter<User> = object : EntityInsertAdapter<User>()
      {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `User` (`userId`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: User) {
      statement.bindText(1, entity.userId)
    }
  }

  /**
   * The flags request a writable connection inside a transaction, and the call blocks the calling
   * thread until the insert completes.
   */
  public override fun insertPushIdentifierKey(pushIdentifierKey: PushIdentifierKey): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfPushIdentifierKey.insert(_connection, pushIdentifierKey)
  }

  public override fun insertUser(user: User): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfUser.insert(_connection, user)
  }

  /**
   * Runs the inherited clear inside one write transaction, so whatever statements it issues commit
   * or roll back together.
   */
  public override fun clear(): Unit = performBlocking(db, false, true) { _ ->
    super@UserInfoDao_Impl.clear()
  }

  public override fun users(): List<User> {
    val _sql: String = "SELECT * FROM User"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looks the column up by name and throws if the result set lacks it, so the loop below can
        // read by index.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _result: MutableList<User> = mutableListOf()
        while (_stmt.step()) {
          val _item: User
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          _item = User(_tmpUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeUsers(): Flow<List<User>> {
    val _sql: String = "SELECT * FROM User"
    // The array names the tables this Flow watches: each change to User runs the query again and
    // emits a fresh list, while changes to PushIdentifierKey emit nothing.
    return createFlow(db, false, arrayOf("User")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _result: MutableList<User> = mutableListOf()
        while (_stmt.step()) {
          val _item: User
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          _item = User(_tmpUserId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPushIdentifierKey(pushIdentifier: String): PushIdentifierKey? {
    val _sql: String = "SELECT * FROM PushIdentifierKey WHERE pushIdentifierId = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pushIdentifier)
        val _columnIndexOfPushIdentifierId: Int =
            getColumnIndexOrThrow(_stmt, "pushIdentifierId")
        val _columnIndexOfDeviceEncPushIdentifierKey: Int =
            getColumnIndexOrThrow(_stmt, "deviceEncPushIdentifierKey")
        val _result: PushIdentifierKey?
        if (_stmt.step()) {
          val _tmpPushIdentifierId: String
          _tmpPushIdentifierId = _stmt.getText(_columnIndexOfPushIdentifierId)
          val _tmpDeviceEncPushIdentifierKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfDeviceEncPushIdentifierKey)) {
            _tmpDeviceEncPushIdentifierKey = null
          } else {
            _tmpDeviceEncPushIdentifierKey = _stmt.getBlob(_columnIndexOfDeviceEncPushIdentifierKey)
          }
          _result = PushIdentifierKey(_tmpPushIdentifierId, _tmpDeviceEncPushIdentifierKey)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearKeys() {
    val _sql: String = "Delete FROM PushIdentifierKey"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the delete; no rows come back to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearUsers() {
    val _sql: String = "Delete FROM User"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteUser(userId: String) {
    val _sql: String = "DELETE FROM User WHERE userId = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // userId fills the single placeholder; if no row matches, the delete changes nothing and
        // raises no error.
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps directly to text or a blob.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
