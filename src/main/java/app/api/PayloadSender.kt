package app.api

import app.accountinfo.AccountInfoEntry

class PayloadSender(private val updater: DuoAccountInfoUpdater, private val payload: String) {

    suspend fun send() {
        // Wait for the updater's pending job before storing the payload
        updater.initJob.E()
        val store = updater.stateHolder().store
        val currentKey = store.current().key
        store.update(
            AccountInfoEntry(
                currentKey,
                payload
            ),
            2
        )
    }
}
