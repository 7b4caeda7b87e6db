package de.zaldeza.tutasdk;

public interface UniffiRustCallStatusErrorHandler {
    /**
     * Turns the serialized error buffer into the error object that is handed back.
     */
    Object lift(RustBuffer.ByValue error_buf);
}
