/*
 * Wraps bytes so that kotlinx.serialization writes them as one base64 string. The serializer
 * encodes with the standard Base64 alphabet and decodes back; equality and hashing follow the byte
 * content.
 */
package de.zaldeza.tutashared.ipc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Base64

/**
 * Bytes serialized as base64 text; equal by content.
 */
@Serializable(with = DataWrapperSerializer::class)
class DataWrapper(val data: ByteArray) {
	/**
	 * Plain ByteArray equality compares references; this version compares bytes, so wrappers of
	 * [1, 2] and of a copy of it are equal.
	 */
	override fun equals(other: Any?) = other is DataWrapper && data.contentEquals(other.data)

	override fun hashCode() = data.contentHashCode()
}

object DataWrapperSerializer : KSerializer<DataWrapper> {
	/**
	 * A STRING primitive, so in JSON the wrapper appears as one quoted string.
	 */
	override val descriptor = PrimitiveSerialDescriptor("de.zaldeza.tutashared.ipc.DataWrapper", PrimitiveKind.STRING)

	override fun serialize(encoder: Encoder, value: DataWrapper) =
		encoder.encodeString(Base64.getEncoder().encodeToString(value.data))

	/**
	 * Text that is not valid standard base64 makes decode throw IllegalArgumentException.
	 */
	override fun deserialize(decoder: Decoder) = DataWrapper(Base64.getDecoder().decode(decoder.decodeString()))
}
