/*
 * Adapts a suspend block into a CoroutineScope-receiver lambda that ignores its scope.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

internal fun <T> collectBlock(block: suspend () -> T): suspend CoroutineScope.() -> T = { block() }
