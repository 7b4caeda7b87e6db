package de.zaldeza.tutasdk

/**
 * One field value of an untyped entity. The variant names String and Array shadow Kotlin's own
 * types inside this class, so the fields name them in full.
 */
sealed class ElementValue {
    object Null : ElementValue()

    data class String(val v1: kotlin.String) : ElementValue()

    data class Number(val v1: kotlin.Long) : ElementValue()

    data class Bytes(val v1: kotlin.ByteArray) : ElementValue()

    data class Date(val v1: kotlin.ULong) : ElementValue()

    data class Bool(val v1: kotlin.Boolean) : ElementValue()

    data class IdGeneratedId(val v1: kotlin.String) : ElementValue()

    data class IdCustomId(val v1: kotlin.String) : ElementValue()

    data class IdTupleGeneratedElementId(val v1: IdTupleGenerated) : ElementValue()

    data class Dict(val v1: Map<kotlin.String, ElementValue>) : ElementValue()

    data class Array(val v1: List<ElementValue>) : ElementValue()

    data class IdTupleCustomElementId(val v1: IdTupleCustom) : ElementValue()
}
