package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

/**
 * Native callback signature matching RestClient.requestBinary, with url, method and options all
 * passed as RustBuffer values.
 */
public interface UniffiCallbackInterfaceRestClientMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue url, RustBuffer.ByValue method, RustBuffer.ByValue options, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFuture uniffiOutReturn) throws InternalException;
}
