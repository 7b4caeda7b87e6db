/*
 * Stores and reads nullable byte arrays by string key in the KeyBinary table. Each call prepares
 * one statement, runs it through performBlocking on the shared database and closes it in a finally
 * block, even when stepping throws.
 */
package de.zaldeza.tutashared.data

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

public class KeyBinaryDao_Impl(
  __db: RoomDatabase,
) : KeyBinaryDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Read-only, outside a transaction. An unknown key and a key whose value was stored as null both
   * give null, so callers cannot tell them apart.
   */
  public override fun `get`(key: String): ByteArray? {
    val _sql: String = "SELECT value FROM KeyBinary WHERE key = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: ByteArray?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getBlob(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a writing transaction. INSERT OR REPLACE overwrites any row with the same key, and a
   * null value is stored as SQL NULL.
   */
  public override fun put(key: String, `value`: ByteArray?) {
    val _sql: String = "INSERT OR REPLACE INTO KeyBinary (key, value) VALUES (?, ?)"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        _argIndex = 2
        if (`value` == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindBlob(_argIndex, `value`)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
