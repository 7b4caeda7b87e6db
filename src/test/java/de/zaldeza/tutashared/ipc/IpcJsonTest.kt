/*
 * Checks that IPC payloads survive a kotlinx.serialization JSON round trip, and that DataWrapper
 * bytes are written as a base64 string under "raw".
 */
package de.zaldeza.tutashared.ipc

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class IpcJsonTest {
	@Test
	fun payloadsGoToJsonAndBack() {
		val rect = IpcClientRect(1, 2, 300, 400)
		assertEquals(rect, Json.decodeFromString<IpcClientRect>(Json.encodeToString(rect)))
		val key = KyberPublicKey(DataWrapper(byteArrayOf(0, 1, -1, 42)))
		val json = Json.encodeToString(key)
		assertEquals("""{"raw":"AAH/Kg=="}""", json)
		assertEquals(key, Json.decodeFromString<KyberPublicKey>(json))
	}
}
