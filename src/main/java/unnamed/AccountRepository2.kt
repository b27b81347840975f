/*
 * Keeps stored accounts in step with the account info the server returns and manages the keys each
 * account registers. syncCustomerLogo fetches info and passes it to updateAccountFromInfo, which
 * picks a restore key, refreshes the logo, copies changed fields onto the account and saves once.
 * createKey, fetchSessionKey, requestAuthToken and refreshKeys form the key path, with retries
 * gated by keyUpdater.shouldRetry. Blocking work runs on the shared dispatcher from
 * DispatcherProvider, and every change lands in the shared accountStore.
 */
package unnamed

import android.net.Uri
import android.util.Base64
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.Info
import java.io.File
import java.io.IOException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.spongycastle.util.encoders.Hex

class AccountRepository2(
        private val accountStore: AccountRepository,
        private val bitmapFactory: BitmapFactory2,
        private val logoStore: ImageStore,
        private val imageCache: TopColorCache,
        private val keyUpdater: KeyUpdater,
        private val fileRemover: CryptoHolder,
        private val nonceProvider: CompositeHelper,
        private val apiClient: AccountActivator,
        private val integrityStore: IntegrityStore,
        private val clock: PageRepository,
        private val infoMapper: InfoMapper,
        private val sessionResetter: InquiryTokenRepository,
        private val featureFlags: AutoRestorePolicy,
        private val tokenSource: AutoRestoreHelper,
        private val eventLogger: EventLogger
) : AccountSource {
    /**
     * Dispatcher used for every withContext block in this class and for the scope that
     * launchRefresh creates.
     */
    private val coroutineScope = DispatcherProvider.instance

    /**
     * Runs InfoRequestBlock through apiClient.requestRunner and applies the result with
     * updateAccountFromInfo. On a GuardException it either hands the snapshot to saveAuthToken and
     * returns normally, or records deleted or suspended flags and rethrows.
     */
    suspend fun syncCustomerLogo(account: DuoAccount, snapshot: String) {
        try {
            val fields = mutableMapOf<String, String>()

            // The md5 field is sent only when a logo URI exists, so an account without a logo
            // sends an empty field map.
            if (account.logoUri() != null) {
                CiStaticFacade.resume()
                account.logoMD5?.let { fields.put("customer_logo_md5", it) }
            }

            val fetchResponse = apiClient.requestRunner.run(
                    InfoRequestBlock(apiClient, fields, account, null, 0) as suspend () -> Info)

            updateAccountFromInfo(fetchResponse, account)
        } catch (ex: GuardException) {
            // Retry once the keys could be renewed
            if (ex.isRetryable() && keyUpdater.shouldRetry(account)) {
                saveAuthToken(account, snapshot)
                return
            }

            // Collects flag changes so that save runs at most once, and not at all when the flags
            // were already set.
            var commitNeeded = false

            // Code 40102 sets isDeleted only once; a repeated 40102 on an already deleted account
            // adds no save.
            if (ex.code == 40102 && !account.isDeleted) {
                account.isDeleted = true
                commitNeeded = true
            }

            // Example: a retryable error where keyUpdater.shouldRetry returns false sets
            // isSuspended, saves and then rethrows.
            if (ex.isRetryable()) {
                if (!account.isSuspended) {
                    account.isSuspended = true
                    commitNeeded = true
                }
            }

            if (commitNeeded) accountStore.save(true)

            // The original exception reaches the caller even after the flags have been saved.
            throw ex
        }
    }

    /**
     * Runs retryRequest (up to three attempts, result ignored), resets the session, clears both
     * maps before save(false) so the stored record no longer holds them, runs auto-restore, and
     * finally runs RepositoryIoTask only when the account has a pkey.
     */
    suspend fun resetAccount(account: DuoAccount) {
        retryRequest(account)
        sessionResetter.reset(account)

        account.attributesMap = null
        account.capabilitiesMap = null

        accountStore.save(false)
        tokenSource.runAutoRestore(account)

        account.pkey?.let { key ->
            withContext(coroutineScope, RepositoryIoTask(this, key, null, 14) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Creates a fresh RSA pair and passes its public key as the log data for fetchSessionKey. Only
     * when a nonce comes back does it sync auto-restore with the private key and log success.
     * Because the key is passed as log data, a failed registration logs a FAILURE event inside
     * fetchSessionKey.
     */
    @Throws(KeyOperationException::class)
    suspend fun requestAuthToken(account: DuoAccount): String? {
        val keyPair = tokenSource.createRsaKeyPair()
        val publicKey = keyPair.publicKey
        val challengeString = fetchSessionKey(account, publicKey)

        val finalToken = if (challengeString != null) {
            tokenSource.syncAutoRestore(account, keyPair.privateKey)
            eventLogger.logEvent(AuthEvent(EventResult.SUCCESS))
            challengeString
        } else null

        return finalToken
    }

    /**
     * An IOException is swallowed here. Only a DuoAccount goes on to resetAccount; any other type,
     * or null, only gets the IO task and a background refresh.
     */
    suspend fun syncDevice(account: Account2?) {
        try {
            withContext(coroutineScope, RepositoryIoTask(account, this, null, 13) as suspend CoroutineScope.() -> Unit)
            launchRefresh()
            when (account) {
                is DuoAccount -> resetAccount(account)
            }
        } catch (ex: IOException) {
            CiStaticFacade.flush()
        }
    }

    /**
     * Runs auto-restore first, then registers a new nonce with null log data, so a failure here
     * logs no FAILURE event.
     */
    suspend fun refreshKeys(account: DuoAccount): String? {
        tokenSource.runAutoRestore(account)

        return fetchSessionKey(account, null)
    }

    /**
     * Acts only on a ThirdPartyAccount whose logo options are generated; optCode, when given,
     * overrides the account's accent colour. The old URI's cached top colours are dropped so they
     * are not reused for the new image. An IOException leaves the logo URI as it was.
     */
    fun updateImageUri(account: Account2, storedAccent: String, optCode: Int?) {
        val baseAccount = account as? ThirdPartyAccount

        try {
            if (baseAccount?.logoOptions?.isGenerated == true) {
                val imageUri = account.logoUri()
                val agentCode = optCode ?: account.accentColor

                val generatedBitmap = bitmapFactory.createLogo(agentCode, storedAccent)
                val finalUri = logoStore.saveLogo(account.accountId, generatedBitmap)

                if (imageUri != null) imageCache.topColors.remove(imageUri)
                account.setLogoUri(finalUri)
            }
        } catch (ex: IOException) {
            CiStaticFacade.stop()
        }
    }

    fun findAccount(id: String): DuoAccount? {
        return accountStore.findAccountById(id)
    }

    fun hasAccounts(): Boolean = accountStore.getAccounts().isNotEmpty()

    /**
     * True when at least one account is an admin and not disabled.
     */
    fun hasVerifiedAccount() = accountStore.getAccounts().any { it.isAdmin() && !it.isDisabled() }

    fun hasMitaLinAccount(): Boolean {
        val duoAccounts = accountStore.getAllAccounts().mapNotNull { account -> account as? DuoAccount }
        // Uses the non-short-circuit `and`, so both checks run for every DuoAccount.
        return duoAccounts.any { !it.isDisabled() and it.hasMitaLin }
    }

    /**
     * Accounts that are not ThirdPartyAccount count as false.
     */
    fun hasPendingRestore(): Boolean = accountStore.getAllAccounts().any { account ->
        val instance = account as? ThirdPartyAccount
        instance?.isServiceTypeLabel() == true
    }

    fun hasLinkedAccounts(): Boolean = accountStore.getLinkedAccounts().isNotEmpty()

    /**
     * Calls itself again for as long as the error is retryable and keyUpdater.shouldRetry returns
     * true. No fixed limit exists here, so the number of attempts depends on shouldRetry.
     */
    suspend fun createKey(account: DuoAccount, primaryKey: String, logData: String?) {
        try {
            apiClient.requestRunner.run(
                    KeyRegistrationBlock(apiClient, primaryKey, logData, account, null, 5) as suspend () -> Unit)
        } catch (ex: GuardException) {
            if (!ex.isRetryable()) throw ex

            if (!keyUpdater.shouldRetry(account)) throw ex

            createKey(account, primaryKey, logData)
        }
    }

    /**
     * Fire-and-forget: callers do not wait for AccountRefreshTask, and its failures do not reach
     * them.
     */
    fun launchRefresh() {
        CoroutineScope(coroutineScope).launch(block = AccountRefreshTask(this, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Generates a nonce, registers it through createKey with keyString as log data, and returns
     * that nonce. A FAILURE event is logged only when keyString is non-null. GuardException and
     * the three crypto exceptions turn into a null result, while any other exception (for example
     * an IOException) is rethrown.
     */
    suspend fun fetchSessionKey(account: DuoAccount, keyString: String?): String? {
        return try {
            val generatedKey = nonceProvider.generateNonce()
            createKey(account, generatedKey, keyString)
            CiStaticFacade.resume()
            generatedKey
        } catch (ex: Exception) {
            if (keyString != null) {
                val failure = AuthEvent(EventResult.FAILURE)
                eventLogger.logEvent(failure)
            }
            when (ex) {
                is GuardException, is NoSuchAlgorithmException, is InvalidKeyException, is SignatureException -> {
                    CiStaticFacade.stop()
                }
                else -> throw ex
            }
            null
        }
    }

    suspend fun retryRequest(account: DuoAccount): Result2<*> {
        var attemptResult: Result2<*>? = null

        // Up to three attempts; the first success is returned right away
        for (i in 0..2) {
            attemptResult = withContext(coroutineScope,
                    RetryRequestContinuation(this, account, null, 0) as suspend CoroutineScope.() -> Result2<*>)
            if (attemptResult is SuccessResult) return attemptResult
        }

        // Only a RequestFailedResult triggers stop(); other non-success results are returned
        // without it.
        if (attemptResult is RequestFailedResult) {
            CiStaticFacade.stop()
        }

        // The loop runs at least once, so attemptResult is never null here.
        return attemptResult!!
    }

    suspend fun saveAuthToken(account: DuoAccount, token: String) {
        // The token is handed to SaveAuthTokenLambda on the dispatcher, and the call suspends
        // until it finishes.
        withContext(coroutineScope, SaveAuthTokenLambda(this, account, token, null, 27) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun updateAccountFromInfo(info: Info, account: DuoAccount) {
        // Works out the instant restore key to keep, requesting a new one where the status calls for it
        val restoreKey: String? = run restore@{
            // With the flag on, both enabled_without_key and enabled_with_key always request a new
            // token, even when a key is already stored.
            if (featureFlags.isEnabled()) {
                val response = info.response
                if (response == null) {
                    val infoEvent = AnalyticsIssueEvent(DevAnalyticsIssue.IR_ERROR_ACCOUNT_INFO_WITH_NULL_RESPONSE, null)
                    AnalyticsReporting.reporter?.report(infoEvent)
                    // This return exits updateAccountFromInfo itself, not just the run block, so a
                    // null response updates nothing on the account.
                    return
                } else {
                    val withoutKey = "enabled_without_key" == response.instant_restore_status
                    val withKey = "enabled_with_key" == info.response.instant_restore_status
                    if (withoutKey || withKey) {
                        return@restore requestAuthToken(account)
                    }
                }
            }

            // With the flag off, enabled_with_key fetches a key only when the account has no
            // trusted endpoint id yet.
            if (!featureFlags.isEnabled()) {
                val response = info.response
                if (response == null) {
                    val infoEvent = AnalyticsIssueEvent(DevAnalyticsIssue.IR_ERROR_ACCOUNT_INFO_WITH_NULL_RESPONSE, null)
                    AnalyticsReporting.reporter?.report(infoEvent)
                    return
                } else {
                    val currentKey = account.trustedEndpointId
                    val withoutKey = "enabled_without_key" == response.instant_restore_status
                    val withKeyButMissing = "enabled_with_key" == info.response.instant_restore_status && currentKey == null
                    if (withoutKey || withKeyButMissing) {
                        return@restore fetchSessionKey(account, null)
                    }
                }
            }

            // With the flag off, the autorestore status refreshes keys on every sync.
            if (!featureFlags.isEnabled() && info.response.instant_restore_status == "enabled_with_key_and_autorestore") {
                return@restore refreshKeys(account)
            }

            // With the flag on, the autorestore status requests a token only when the trusted
            // endpoint id or the auto-restore key is missing.
            if (featureFlags.isEnabled()) {
                val keyMissing = listOf(account.trustedEndpointId, account.autoRestoreKey).any { it == null }
                if (info.response.instant_restore_status == "enabled_with_key_and_autorestore" && keyMissing) {
                    return@restore requestAuthToken(account)
                }
            }

            // Any other status that is not disabled keeps the current id. Example: flag on,
            // autorestore status and both keys present gives the existing trustedEndpointId.
            if ("disabled" != info.response.instant_restore_status) {
                return@restore account.trustedEndpointId
            }

            // A disabled status runs auto-restore and sets the restore key to null.
            tokenSource.runAutoRestore(account)
            null
        }

        val infoResponse = info.response

        // Values captured before any mapping so each field is compared with what the account held.
        // The trusted endpoint id is compared with restoreKey further down.
        val prevCardAccentColor = account.accentColor
        val prevCustomerName = account.customerName
        val prevName = account.name
        val prevTrustedEndpointId = account.trustedEndpointId
        val prevMitaLinEnabled = account.hasMitaLin
        val prevHasTrustedEndpoints = account.hasTrustedEndpointSupport
        val prevForceDisableAnalytics = account.hasForceDisableAnalytics
        val prevDeviceChangesDetected = account.hasSecurityAlertFeature
        val prevAuthMuteDuration = account.retryCount
        val prevAuthMuteExpiration = account.lastSyncTime

        // The status tracker is updated on every call, whether or not the account changes.
        infoMapper.statusTracker.updateStatus(infoResponse.current_os_version, infoResponse.os_status, infoResponse.app_status, infoResponse.integrity_status, infoResponse.current_app_version)
        CiStaticFacade.resume()

        val oldLogoMD5: String? = account.logoMD5
        val acctId: String = account.accountId
        val oldLogoUri: Uri? = account.logoUri()
        val oldFilePath: String? = oldLogoUri?.path

        if (oldLogoUri != null && oldFilePath != null) {
            CiStaticFacade.resume()
            File(oldFilePath).length()
            CiStaticFacade.resume()
        } else {
            CiStaticFacade.resume()
        }
        CiStaticFacade.resume()
        CiStaticFacade.resume()

        // A null pair keeps the current logo
        val logoUpdatePair: Pair<String?, Uri?>? =
                if (oldLogoUri == null || info.response.customer_logo_md5 != oldLogoMD5) {
                    val customerLogo = info.response.customer_logo
                    // Decoded bytes that do not form a bitmap fall back to a placeholder built
                    // from the customer name, but the stored md5 is still the server's value.
                    if (customerLogo?.isNotEmpty() == true) {
                        val unbasedCustomerLogo: ByteArray = Base64.decode(info.response.customer_logo, Base64.NO_WRAP)
                        var customerLogoBitmap = infoMapper.bitmapDecoder.decode(unbasedCustomerLogo)

                        if (customerLogoBitmap == null) {
                            customerLogoBitmap = infoMapper.bitmapFactory.createLogo(null, info.response.customer_name)
                        }

                        val customerLogoMD5 = info.response.customer_logo_md5

                        val freshLogoUri: Uri = infoMapper.logoStore.saveLogo(acctId, customerLogoBitmap)
                        Pair(customerLogoMD5, freshLogoUri)
                    } else {
                        // Without a server logo, the hex SHA-256 of the customer name stands in
                        // for the md5. Example: an unchanged name gives the stored hash, so the
                        // pair is null and no new file is written.
                        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                        val customerNameBytes: ByteArray = info.response.customer_name.toByteArray(Charsets.UTF_8)
                        val customerNameHash: String = Hex.toHexString(digest.digest(customerNameBytes))

                        if (customerNameHash == oldLogoMD5) {
                            null
                        } else {
                            var builtPlaceholder = infoMapper.bitmapFactory.createLogo(null, info.response.customer_name)
                            var logoUri: Uri = infoMapper.logoStore.saveLogo(acctId, builtPlaceholder)
                            Pair(customerNameHash, logoUri)
                        }
                    }
                } else {
                    null
                }

        // A null pair falls back to the old values, so the comparison below is false and nothing
        // is deleted.
        val freshLogoMD5: String? = if (logoUpdatePair != null) logoUpdatePair.first else oldLogoMD5
        val freshLogoUri: Uri? = if (logoUpdatePair != null) logoUpdatePair.second else oldLogoUri

        var accountChanged = false

        // The old file and its cached colours are removed before the account points at the new
        // URI.
        if (oldLogoMD5 != freshLogoMD5 || oldLogoUri != freshLogoUri) {
            if (oldLogoUri != null) {
                infoMapper.logoFiles.delete(oldLogoUri)
                infoMapper.imageCache.topColors.remove(oldLogoUri)
            }

            CiStaticFacade.resume()

            account.logoMD5 = freshLogoMD5
            account.setLogoUri(freshLogoUri)
            accountChanged = true
        }

        if (prevCardAccentColor != infoResponse.getCardAccentColor()) {
            account.accentColor = infoResponse.getCardAccentColor()
            accountChanged = true
        }

        if (prevCustomerName != infoResponse.customer_name) {
            account.customerName = infoResponse.customer_name
            accountChanged = true
        }

        // The account name is taken from the response's akey field.
        if (prevName != infoResponse.akey) {
            account.name = infoResponse.akey
            accountChanged = true
        }

        infoResponse.apply {
            if (prevMitaLinEnabled != security_checkup_enabled) {
                account.hasMitaLin = security_checkup_enabled
                accountChanged = true
            }

            if (prevHasTrustedEndpoints != has_trusted_endpoints) {
                account.hasTrustedEndpointSupport = has_trusted_endpoints
                accountChanged = true
            }

            if (prevForceDisableAnalytics != force_disable_analytics) {
                account.hasForceDisableAnalytics = force_disable_analytics
                accountChanged = true
            }

            if (prevTrustedEndpointId != restoreKey) {
                account.trustedEndpointId = restoreKey
                accountChanged = true
            }

            if (prevAuthMuteDuration != auth_mute_duration) {
                account.retryCount = auth_mute_duration
                accountChanged = true
            }

            val authMuteExpiration: Int = auth_mute_expiration
            // Widened to Long so it can be compared value for value with lastSyncTime.
            val newAuthMuteExpiration = authMuteExpiration.toLong()

            if (prevAuthMuteExpiration != newAuthMuteExpiration) {
                account.lastSyncTime = newAuthMuteExpiration
                accountChanged = true
            }

            if (prevDeviceChangesDetected != has_device_change_feature) {
                account.hasSecurityAlertFeature = has_device_change_feature
                accountChanged = true
            }

            // Switch the one-time password generator between counter and time based
            val currentGenerator = account.otpGenerator
            if (use_totp && currentGenerator is HotpGenerator) {
                // The counter and secret carry over, so only the generator type changes.
                account.otpGenerator = TotpGenerator(8, currentGenerator.counter, infoMapper.otpClock, currentGenerator.secret)
                accountChanged = true
            } else if (!use_totp && currentGenerator is TotpGenerator) {
                account.otpGenerator = HotpGenerator(0, currentGenerator.counter, infoMapper.otpClock, currentGenerator.secret)
                accountChanged = true
            }

            // A successful info sync clears the deleted and suspended flags that
            // syncCustomerLogo's error path may have set.
            if (account.isDeleted) {
                account.isDeleted = false
                accountChanged = true
            }

            if (account.isSuspended) {
                account.isSuspended = false
                accountChanged = true
            }

            // All field changes are saved together with a single save(true).
            if (accountChanged) {
                accountStore.save(true)
            }
        }

        // The key update runs after the save, and only when new_keys_required is exactly 1.
        if (info.response.new_keys_required == 1) keyUpdater.updateKey(account)

        val integrityNonce: String? = info.response.integrity_nonce
        // saveNonce is called only when the response carries a nonce.
        if (integrityNonce != null) {
            integrityStore.saveNonce(account.accountId, integrityNonce)
        }
    }
}
