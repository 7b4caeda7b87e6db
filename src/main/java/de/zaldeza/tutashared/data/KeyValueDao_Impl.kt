/*
 * Keeps string and long settings in the KeyValue table under string keys. Strings and longs share
 * one TEXT value column: SQLite's column affinity stores putLong's number as text, and getLong
 * turns it back with a CAST. Each call prepares one statement, runs it through performBlocking and
 * closes it in finally.
 */
package de.zaldeza.tutashared.data

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

public class KeyValueDao_Impl(
  __db: RoomDatabase,
) : KeyValueDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns null both for a missing key and for a stored null.
   */
  public override fun getString(key: String): String? {
    val _sql: String = "SELECT value FROM KeyValue WHERE key = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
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
   * The result is not nullable: a missing key gives 0L, so a stored 0 and an absent key look the
   * same. For a stored value of "1500", the CAST yields 1500.
   */
  public override fun getLong(key: String): Long {
    val _sql: String = "SELECT CAST(value as INT) FROM KeyValue WHERE key = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a writing transaction and replaces any earlier value for the key, whether putString or
   * putLong wrote it.
   */
  public override fun putString(key: String, `value`: String?) {
    val _sql: String = "INSERT OR REPLACE INTO KeyValue (key, value) VALUES (?, ?)"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        _argIndex = 2
        if (`value` == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, `value`)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For example, putLong("k", 42) stores the text "42" in the TEXT column; getLong reads it back
   * as 42 and getString as "42".
   */
  public override fun putLong(key: String, `value`: Long) {
    val _sql: String = "INSERT OR REPLACE INTO KeyValue (key, value) VALUES (?, ?)"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        _argIndex = 2
        _stmt.bindLong(_argIndex, `value`)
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
