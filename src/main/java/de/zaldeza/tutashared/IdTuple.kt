/*
 * Makes the SDK's IdTuple type usable under the tutashared package name.
 */
package de.zaldeza.tutashared

typealias IdTuple = de.zaldeza.tutasdk.IdTuple
