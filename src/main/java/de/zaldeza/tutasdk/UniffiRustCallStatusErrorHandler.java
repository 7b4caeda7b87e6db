package de.zaldeza.tutasdk;

/**
 * Converts an error RustBuffer returned by a native call into an error value of type E.
 */
public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(RustBuffer.ByValue error_buf);
}
