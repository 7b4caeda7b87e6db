/*
 * Holds a mail address and its name, with an optional id, contact reference and errors.
 */
package de.zaldeza.tutasdk

data class MailAddress (
    val id: String?,
    val name: String,
    val address: String,
    val contact: IdTupleGenerated?,



    val errors: Map<String, UByteArray>,
) {
    companion object
}
