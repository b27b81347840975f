/*
 * Wraps the view source in a ViewStateValue before emitting it, unlike viewBindingJob, which emits
 * the bare source.
 */
package app.lambda

import kotlinx.coroutines.CoroutineScope
import sources.ViewSource
import sources.ViewStateValue

private suspend fun CoroutineScope.viewStateJob(owner: ViewBindingOwner, source: ViewSource) {
    owner.collector.emit(value = ViewStateValue(source = source))
}
