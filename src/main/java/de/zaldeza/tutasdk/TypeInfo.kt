/*
 * Holds a type's optional id, its application name and numeric typeId.
 */
package de.zaldeza.tutasdk

data class TypeInfo (
    val id: kotlin.String?,
    val application: kotlin.String,
    val typeId: kotlin.Long
)
{
    companion object
}
