package app.restore3

import kotlinx.coroutines.flow.StateFlow

/**
 * Source of the call-to-action cards to show, in [CallToActionType] declaration order.
 */
interface CallToActionRepository {
    val restoreStatesFlow: StateFlow<List<CallToActionType>>
}
