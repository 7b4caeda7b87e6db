/*
 * Declares an empty abstract class that has no members of its own.
 */
package de.zaldeza.tutasdk

abstract class AndroidSystemCleanerApiModelOutline1
