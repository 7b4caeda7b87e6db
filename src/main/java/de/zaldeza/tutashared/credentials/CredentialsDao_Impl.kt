/*
 * Implements CredentialsDao over a RoomDatabase and reports that it needs no type converters.
 */
package de.zaldeza.tutashared.credentials

import androidx.room.RoomDatabase

import kotlin.reflect.KClass

public class CredentialsDao_Impl(
  __db: RoomDatabase,
) : CredentialsDao {
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
