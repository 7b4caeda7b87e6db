/*
 * Singleton that resumes a waiting Kotlin continuation when native code reports a poll result; the
 * data handle picks which continuation.
 */
package de.zaldeza.tutasdk;

import kotlin.coroutines.Continuation;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

    private uniffiRustFutureContinuationCallbackImpl() {
    }

    @Override
    public void callback(long data, byte pollResult) throws InternalException {
        // Removing the entry means each handle resumes its continuation only once, and the map
        // must already hold it under data.
        Continuation<Byte> continuation = TutasdkKt.getUniffiContinuationHandleMap().remove(data);
        continuation.resumeWith(pollResult);
    }
}
