package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

/**
 * Native callback signature matching FileClient.readContent. The name arrives as a RustBuffer, and
 * completion goes through a RustBuffer completion callback.
 */
public interface UniffiCallbackInterfaceFileClientMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue name, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFuture uniffiOutReturn) throws InternalException;
}
