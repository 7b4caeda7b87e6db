/*
 * Describes, as a JNA structure, a native table of three callbacks for file content: persist, read
 * and free. UniffiByValue lets the table be passed by value, and uniffiSetValue copies all three
 * callbacks from another table.
 */
package de.zaldeza.tutasdk

import com.sun.jna.Structure

@Structure.FieldOrder("persistContent", "readContent", "uniffiFree")
open class UniffiVTableCallbackInterfaceFileClient(
        @JvmField var persistContent: UniffiCallbackInterfaceFileClientMethod0? = null,
        @JvmField var readContent: UniffiCallbackInterfaceFileClientMethod1? = null,
        @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null
) : Structure() {
    class UniffiByValue(
            persistContent: UniffiCallbackInterfaceFileClientMethod0? = null,
            readContent: UniffiCallbackInterfaceFileClientMethod1? = null,
            uniffiFree: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceFileClient(persistContent,readContent,uniffiFree,), Structure.ByValue

   /**
    * Copies references only, so both tables share the same callback objects afterwards.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceFileClient) {
        persistContent = other.persistContent
        readContent = other.readContent
        uniffiFree = other.uniffiFree
   }

}
