package app.accounts

/**
 * Writes the accounts to disk after a passcode changed them (an HOTP counter) and publishes the
 * new snapshot.
 */
class AccountRefreshCoroutine(private val service: OtpProvider) {
    suspend operator fun invoke() {
        service.accountStore.saveAccounts(true)
    }
}
