/*
 * Serializes an EventRepeatRule as its frequency followed by its byRules sequence, with no tag or
 * length of its own. read, allocationSize and write must keep this field order, because read takes
 * the fields from the buffer by position.
 */
package de.zaldeza.tutasdk

import java.nio.ByteBuffer

public object FfiConverterTypeEventRepeatRule : FfiConverterRustBuffer<EventRepeatRule> {
    override fun read(buf: ByteBuffer) =
        EventRepeatRule(
            FfiConverterTypeRepeatPeriod.read(buf),
            FfiConverterSequenceTypeByRule.read(buf),
        )

    override fun allocationSize(value: EventRepeatRule) =
        (
            FfiConverterTypeRepeatPeriod.allocationSize(value.frequency)
                + FfiConverterSequenceTypeByRule.allocationSize(value.byRules)
        )

    override fun write(value: EventRepeatRule, buf: ByteBuffer) {
        FfiConverterTypeRepeatPeriod.write(value.frequency, buf)
        FfiConverterSequenceTypeByRule.write(value.byRules, buf)
    }
}
