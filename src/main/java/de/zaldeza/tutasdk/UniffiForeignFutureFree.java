/*
 * Native callback that receives a long handle, for releasing a foreign future.
 */
package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

public interface UniffiForeignFutureFree extends Callback {
    void callback(long handle) throws InternalException;
}
