package de.zaldeza.tutashared.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Persisted push identifier keys
 *
 * @param pushIdentifierId Push identifier.
 * @param deviceEncPushIdentifierKey The push identifier key, encrypted with the device key.
 * */
@Entity
class PushIdentifierKey(
	@PrimaryKey val pushIdentifierId: String,
	val deviceEncPushIdentifierKey: ByteArray?
)
