/*
 * Holds a rectangle's position and size as four Long values that kotlinx.serialization can encode.
 */
package de.zaldeza.tutashared.ipc

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these property names as field keys, so renaming one changes the
 * encoded form.
 */
@Serializable
data class IpcClientRect(
	val x: Long,
	val y: Long,
	val width: Long,
	val height: Long
)
