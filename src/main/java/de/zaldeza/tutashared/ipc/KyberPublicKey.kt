/*
 * Carries a Kyber public key's raw value as a kotlinx-serializable data class.
 */
package de.zaldeza.tutashared.ipc

import kotlinx.serialization.Serializable

@Serializable
data class KyberPublicKey(val raw: DataWrapper)
