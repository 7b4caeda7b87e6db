/*
 * Pairs a list ID with an element ID, compared by value.
 */
package de.zaldeza.tutasdk

data class IdTupleGenerated (
    val `listId`: kotlin.String, 
    val `elementId`: kotlin.String
){
    

    companion object
}
