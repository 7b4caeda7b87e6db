package de.zaldeza.tutasdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FileClient {

    /**
     * Suspend-style signature: completion may come through the continuation instead of the return
     * value.
     */
    Object persistContent(String location, byte[] bytes, Continuation<? super Unit> continuation);

    Object readContent(String location, Continuation<? super byte[]> continuation);
}
