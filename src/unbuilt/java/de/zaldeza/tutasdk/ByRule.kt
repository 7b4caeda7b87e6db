/*
 * Data class pairing a ByRuleType with an interval held as a String.
 */
package de.zaldeza.tutasdk

data class ByRule (
    val byRule: ByRuleType, 
    val interval: kotlin.String
) {
    companion object
}
