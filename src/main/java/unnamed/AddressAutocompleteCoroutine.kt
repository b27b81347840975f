/*
 * Sends one address autocomplete request built from the worker's token, component name and query,
 * then passes either AutocompleteFailed or AutocompleteResults to a().
 */
package unnamed

import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.jalrador.sdk2.inquiry.ui.network.AddressAutocompleteRequest

internal suspend fun x63<Any>
        .collectAddressAutocomplete(worker: AddressAutocompleteWorker) {
    val response = worker.service.autocompleteAddress(
        worker.sessionToken,
        AddressAutocompleteRequest(
            AddressAutocompleteRequest.Meta(
                worker.component.name,
                worker.query
            )
        )
    )

    if (!response.a.c()) {
        response.toErrorInfo()
        a(AutocompleteFailed())
        return
    }

    val body = response.b
    // A null body still yields AutocompleteResults, holding an empty list rather than a failure.
    a(AutocompleteResults(
        if (body != null) body.a.a else emptyList()
    ))
}
