package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

/**
 * Native callback signature matching FileClient.persistContent. Name and content arrive as
 * RustBuffer values, and completion goes through a void completion callback.
 */
public interface UniffiCallbackInterfaceFileClientMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue name, RustBuffer.ByValue content, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFuture uniffiOutReturn) throws InternalException;
}
