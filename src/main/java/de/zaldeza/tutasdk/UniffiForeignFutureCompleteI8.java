/*
 * Native completion callback delivering an 8-bit signed result structure with its callback data.
 */
package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI8 extends Callback {
    void callback(long callbackData, UniffiForeignFutureStructI8.UniffiByValue result);
}
