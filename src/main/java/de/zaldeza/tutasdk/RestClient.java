package de.zaldeza.tutasdk;

import kotlin.coroutines.Continuation;

/**
 * Binary HTTP request exposed as a Kotlin suspend function taking a Continuation.
 */
public interface RestClient {

    Object requestBinary(String url, HttpMethod method, RestClientOptions options, Continuation<? super RestResponse> continuation);
}
