/*
 * Passes the view source to the owner's collector as it is.
 */
package app.lambda

import kotlinx.coroutines.CoroutineScope
import sources.ViewSource

internal suspend fun CoroutineScope.viewBindingJob(owner: ViewBindingOwner, source: ViewSource) {
    owner.collector.emit(value = source)
}
