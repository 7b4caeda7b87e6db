/*
 * Native completion callback delivering a 64-bit signed result structure with its callback data.
 */
package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureStructI64.UniffiByValue result);
}
