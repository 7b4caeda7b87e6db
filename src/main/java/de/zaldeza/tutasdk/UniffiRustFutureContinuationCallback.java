package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

/**
 * Native callback that reports a poll result byte for the data handle it was given.
 */
public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult) throws InternalException;
}
