/*
 * Builds restorable entries for the visible accounts of the account source. For Duo accounts,
 * stored data is decrypted on the decryptor's dispatcher with a key built from the account's
 * apiHost and skey. Third-party accounts use their generator secret and a matched service category
 * label. Accounts that fail the filters, have another generator type, or whose decryption yields
 * null are left out of the list.
 */
package unnamed

import android.content.Context
import com.welsarix.duomobile.R
import kotlinx.coroutines.withContext

class SavedTransactionCollector(
    val appContext: Context,
    val pushRepository: AccountSource,
    val transactionRepository: Decryptor,
    val tracker: Clock2
) {

    /**
     * Returns null when decryption yields null. A missing apiHost, skey or primary factor throws
     * IllegalStateException from checkNotNull instead.
     */
    suspend fun transactionEntryFactory(
        duoAccount: DuoAccount
    ): RestorableDuoAccount? {
        val apiHost = checkNotNull(duoAccount.apiHost)
        val apiKey = checkNotNull(duoAccount.skey)

        val encryptionKey = EncryptionKey(apiHost, apiKey)
        val preamble = checkNotNull(duoAccount.primaryFactor())
        val input = CipherPayload(preamble, encryptionKey)
        val transaction = withContext(transactionRepository.dispatcher) {
            transactionRepository.getDecryptedTransaction(input)
        } ?: return null

        return RestorableDuoAccount(
            duoAccount.displayName(),
            duoAccount.accountKey,
            duoAccount.originalName,
            duoAccount.serviceType,
            checkNotNull(duoAccount.name),
            duoAccount.secondaryFactor,
            checkNotNull(duoAccount.trustedEndpointId),
            transaction
        )
    }

    suspend fun collectEligibleTransactions(): List<RestorableAccount> {
        // Hidden accounts are dropped first. Duo accounts must then have a name, a trusted
        // endpoint id and all credentials, so the later checkNotNull calls on name and
        // trustedEndpointId hold for every account that passes.
        val accounts =
            (pushRepository as AccountSourceImpl).accounts.snapshot()
                .filterNot { it.isHidden() }
                .filter {
                    it is ThirdPartyAccount ||
                            it is DuoAccount &&
                            it.name != null && it.trustedEndpointId != null
                                && it.hasAllCredentials()
                }

        return accounts.mapNotNull { account ->
            when {
                account is DuoAccount -> transactionEntryFactory(account)
                account is ThirdPartyAccount -> {
                    when (val authenticator = account.generator) {
                        is TotpGenerator,
                        is TotpType -> {
                            // The secret is read for each type separately. The else branch is not
                            // reached, because the outer branch admits only these two types.
                            val secret = when (authenticator) {
                                is TotpGenerator -> { authenticator.secret }
                                is TotpType -> { authenticator.secret }
                                else -> return@mapNotNull null
                            }

                            // Picks the first catalog category whose localized title equals the
                            // account's service-type title. A titleRes of -1 gives a null title,
                            // which compares equal only to a null account title. With no match,
                            // the generic third-party label is used.
                            val associatedServiceCategory =
                                ThirdPartyServiceCatalog.categories.firstOrNull {
                                    val categoryTitle = if (it.titleRes != -1)
                                        appContext.getString(it.titleRes)
                                    else null
                                    categoryTitle == account.serviceTypeLabel.title
                                }

                            RestorableThirdPartyAccount(
                                account.displayName(),
                                account.originalName,
                                secret,
                                associatedServiceCategory?.label ?: appContext.getString(
                                    R.string.act_label_third_party
                                ),
                                (account.generator as? TotpGenerator)?.counter
                            )
                        }

                        else -> { null }
                    }
                }

                else -> { null }
            }
        }
    }
}
