/*
 * Sends the approval request, passing true, and returns its result.
 */
package app.push.ui

suspend fun PushApprovalViewModel.suspendToggleCoroutine() =
    submitApprovalRequest(true)
