/*
 * Native completion callback delivering a 64-bit unsigned result structure with its callback data.
 */
package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureStructU64.UniffiByValue result);
}
