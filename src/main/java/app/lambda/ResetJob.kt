/*
 * Clears the owner's state by emitting null into it.
 */
package app.lambda

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.resetJob(owner: ResetOwner) {
    owner.state.emit(value = null)
}
