/*
 * Fetches one account's info through the repository using the given endpoint id.
 */
package app.account.store

import accounts.UserAccount

class SingleFetchCoroutine(private val client: AccountRepository, private val key: UserAccount, private val endpointId: String?) {

    suspend fun run() {
        client.updateAccountFromInfo(key, endpointId)
    }
}
