/*
 * Contract for three requests. fetchAccount suspends through a Continuation, while submitRequest
 * and submitForm take callbacks.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncRequestHandler {
    Object fetchAccount(FetchParams params, Continuation continuation);

    Object submitRequest(String str, RequestPayload payload, RequestCallback callback);

    Object submitForm(String str, FormPayload payload, FormCallback callback);
}
