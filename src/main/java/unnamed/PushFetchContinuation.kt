/*
 * Repeats the view model fetch with the transaction's urgId, push flag and fetch method, allowing
 * navigation but not emitting calls.
 */
package unnamed

internal suspend fun BluetoothScreen.fetchPush(): TfaResponse? {
    val urgId = transaction.urgId
    val pushReceived = transaction.pushReceived
    val fetchMethodUsed = transaction.fetchMethodUsed
    return viewModel.fetch(analytics, urgId, pushReceived, noNavigation = false, emitCalls = false, source = fetchMethodUsed)
}
