/*
 * Runs the input once; a locked-out HelpException the registrar accepts for the account is passed
 * to the policy's recovery, others rethrown.
 */
package app.feedback

import app.auth.errors.HelpException
import accounts.Account
import retry.PushRetryPolicy

suspend fun <T> retryOnLockout(
    input: () -> T,
    retryPolicy: PushRetryPolicy,
    account: Account,
): T {
    try {
        return input()
    } catch (e: HelpException) {
        if (e.isLockedOut && retryPolicy.registrar.register(account)) {
            return retryPolicy.recover(input, account)
        } else {
            throw e
        }
    }
}
