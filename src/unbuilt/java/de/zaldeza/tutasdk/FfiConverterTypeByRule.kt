/*
 * Encodes ByRule as its ByRuleType, a 4-byte tag, followed by the interval string, with no extra
 * framing.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer
import kotlin.ULong

/**
 * @suppress
 */
public object FfiConverterTypeByRule: FfiConverterRustBuffer<ByRule> {
    override fun read(buf: ByteBuffer): ByRule {
        return ByRule(
            FfiConverterTypeByRuleType.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ByRule): ULong  = (
        FfiConverterTypeByRuleType.allocationSize(value.byRule)
        + FfiConverterString.allocationSize(value.interval)
    )

    /**
     * The write order must match read: the tag comes first, then the string with its Int byte
     * length.
     */
    override fun write(value: ByRule, buf: ByteBuffer) {
        FfiConverterTypeByRuleType.write(value.byRule, buf)
        FfiConverterString.write(value.interval, buf)
    }
}
