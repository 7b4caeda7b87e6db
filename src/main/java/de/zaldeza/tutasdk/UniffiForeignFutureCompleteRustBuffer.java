/*
 * Native completion callback delivering a RustBuffer result structure together with its callback
 * data.
 */
package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    void callback(long callbackData, UniffiForeignFutureStructRustBuffer.UniffiByValue result);
}
