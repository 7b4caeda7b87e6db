/*
 * File persistence seen from Java as Kotlin suspend functions. Each method takes a Continuation
 * and returns either its result or a suspension marker.
 */
package de.zaldeza.tutasdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FileClient {

    Object persistContent(String name, byte[] content, Continuation<? super Unit> continuation);

    Object readContent(String name, Continuation<? super byte[]> continuation);
}
