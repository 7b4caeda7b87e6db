package de.zaldeza.tutasdk;

import com.sun.jna.Callback;

/**
 * Native callback that receives a long handle, for releasing the object behind it.
 */
public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle) throws InternalException;
}
