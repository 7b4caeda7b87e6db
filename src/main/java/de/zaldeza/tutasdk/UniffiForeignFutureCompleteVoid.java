/*
 * Native completion callback delivering a void result structure together with its callback data.
 */
package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    void callback(long callbackData, UniffiForeignFutureStructVoid.UniffiByValue result);
}
