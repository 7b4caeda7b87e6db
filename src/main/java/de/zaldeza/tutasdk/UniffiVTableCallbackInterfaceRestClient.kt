/*
 * Describes, as a JNA structure, a native table of two callbacks: one for binary requests and one
 * for freeing. UniffiByValue passes it by value, and uniffiSetValue copies both callbacks from
 * another table.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Structure

/**
 * This order must match the layout of the native table.
 */
@Structure.FieldOrder("requestBinary", "uniffiFree")
open class UniffiVTableCallbackInterfaceRestClient(
        @JvmField var requestBinary: UniffiCallbackInterfaceRestClientMethod0? = null,
        @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null
) : Structure() {
    class UniffiByValue(
            requestBinary: UniffiCallbackInterfaceRestClientMethod0? = null,
            uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceRestClient(requestBinary,uniffiFree,), Structure.ByValue

   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRestClient) {
        requestBinary = other.requestBinary
        uniffiFree = other.uniffiFree
   }

}
