/*
 * Reads an error log from ErrorLogSource on that source's own dispatcher, wraps it in an ErrorLog
 * converted to a JSON value by Moshi, and sends it to the inquiry API with the given category.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.internal.ErrorLog
import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ErrorReporter2(
    private val api: InquiryApi,
    private val moshi: Moshi,
    private val source: ErrorLogSource,
) {
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    suspend fun sendErrorLog(
        inquiryId: String,
        sessionToken: String,
        category: ErrorCategory,
        logQuery: LogQuery,
    ) {
        val log = withContext(source.dispatcher) {
            source.fetchLog(sessionToken, logQuery)
        }

        // A null, empty or whitespace-only log sends no request.
        if (!log.isNullOrBlank()) {
            val adapter = moshi.adapter(ErrorLog::class.java)
            // toJsonValue produces a tree of maps, lists and primitives rather than a JSON string,
            // and that tree goes into ErrorRequest.
            val errorLog = adapter.toJsonValue(ErrorLog(log))
            val request = ErrorRequest(category, errorLog)
            api.reportError(inquiryId, request)
        }
    }
}
