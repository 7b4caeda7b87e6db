/*
 * Value type pairing two strings, compared and hashed by both fields.
 */
package de.zaldeza.tutasdk

data class IdTuple (
    val listId: String, 
    val elementId: String
) {
    companion object
}
