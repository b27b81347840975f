/*
 * Activates accounts and sends account requests to a server. activateAccount generates a
 * credential key pair, adds optional attestation fields and a prefixed push token to the request,
 * and runs the add-account call through ioRunner. It then stores the returned OS and app status,
 * builds an AccountRecord from the response and upserts it. If any step throws, the new key is
 * deleted before the exception is rethrown. The reconnect, key-rotation and approval methods build
 * their arguments and pass an operation object to ioRunner.execute, which returns their result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.Activation
import com.welsarix.duokit.model.KeyRotation
import com.welsarix.duokit.model.ReplyPushTransaction
import com.welsarix.duokit.model.Settings

class AccountActivator(
    private val accountRepository: AccountRepository,
    private val cryptoProvider: Clock2,
    private val ioRunner: CoroutineRunner,
    private val pushRepository: PushService,
    private val context: Context,
    private val txScope: CryptoHolder,
    private val deviceInfo: TrustedEndpointStore,
    private val logoUriProvider: ImageStore,
    private val defaultLogoFactory: BitmapFactory2,
    private val osStatusReporter: DeviceInfoStatusStore,
    private val analyticsLogger: Logger5,
    private val featureFlags: ActivationCodeSource,
    private val attestationCertParser: CertChainFormatter
) {
	
    private val activationLock = ActivationLock()
    /**
     * Turns decoded customer logo bytes into bitmaps inside buildAccount.
     */
    private val bitmapDecoder = ImageCache(5)
	
    internal suspend fun activateAccount(activationUrl: ActivationUrl, fcmToken: String?):
        Pair<AccountRecord, Activation> {
        // The key is created before the try block so that the catch can delete it by keyId when
        // any later step fails.
        val keyPair = txScope.generateCredentials(DispatchCallable(txScope, 9))
        try {
            val params = buildAttestationParams(keyPair)
            // The copy is a LinkedHashMap, so the attestation entries keep their insertion order
            // and the token entry is appended after them.
            val handledParams = LinkedHashMap(params)            
            
            // Without a push token the request has no token key at all, whereas reconnectWithNonce
            // sends an empty string instead.
            if (fcmToken != null) {
                handledParams["token"] =
                    Settings.FCM_DEVICE_TOKEN_PREFIX + fcmToken
            }

            // The result is cast to Activation; any other result type throws ClassCastException
            // here, which also triggers the key cleanup below.
            val response: Activation = ioRunner.execute(AddAccount(
                this,
                activationUrl,
                keyPair,
                handledParams,
                null,
                3
            )) as Activation

            // The server-reported versions and statuses are saved before the account is built, so
            // they remain stored even if buildAccount or upsertAccount throws afterwards.
            osStatusReporter.saveStatus(
                response.response.current_os_version,
                response.response.os_status,
                response.response.app_status,
                0,
                response.response.current_app_version
            )

            // The key id becomes the record's ephemeralKeyId.
            val account = buildAccount(response.response, activationUrl, keyPair.keyId)
            accountRepository.upsertAccount(account)

            return Pair(account, response)
        } catch (t: Throwable) {
            // The generated key pair is useless if activation did not complete
            txScope.deleteCredentials(keyPair.keyId)
            // Catching Throwable also catches coroutine cancellation, which is rethrown unchanged
            // after the key is deleted.
            throw t
        }
    }

    suspend fun reconnectWithNonce(account: AccountRecord, code: String, publicKey: String, instantRestoreDeviceId: String,
        keyPair: CredentialRecord, fcmToken: String?): Any? {
        val nonce = account.instantRestoreNonce
        // An account without an instant-restore nonce cannot be reconnected, and error() throws
        // IllegalStateException naming the account.
        if (nonce == null) {
            error("Cannot reconnect accounts without an instant restore nonce: ${account.name}")
        }

        // A null or empty token becomes an empty string; otherwise the FCM prefix is put in front,
        // so "abc" is sent as the prefix followed by "abc".
        val fcmDeviceToken = if (!fcmToken.isNullOrEmpty()) {
            Settings.FCM_DEVICE_TOKEN_PREFIX + fcmToken
        } else {
            ""
        }

        val op = ReconnectUsingNonceOperation(this, nonce,
            code, instantRestoreDeviceId, keyPair, fcmDeviceToken, account, publicKey, null
        )
        // Returns the operation's result untyped, so callers must cast it themselves.
        return ioRunner.execute(op)
    }

    /**
     * admin is true only when the response field equals 1, so 0 or any other value gives a
     * non-admin account.
     */
    internal fun buildAccount(response: Activation.Response, activationUrl: ActivationUrl, kid: String): AccountRecord {
        val admin : Boolean = response.admin == 1
        // Any failure while decoding, generating or saving the logo is reported to analytics and
        // leaves logoRef null, so the account is still built, just without a logo.
        val logoRef: Uri? = try {
            // Fall back to a generated logo when none is sent or it cannot be decoded
            val logoBitmap: Bitmap = response.customer_logo
                ?.let { Base64.decode(it, Base64.NO_WRAP) }
                ?.let { bitmapDecoder.decodeBitmap(it) }
                ?: defaultLogoFactory.createDefaultLogo(null, response.customer_name)
            val logo = logoUriProvider.saveLogo(
                response.pkey,
                logoBitmap
            )
            // Drops any copy of this Uri held by ImageLoader, so the newly written image is the
            // one that gets loaded.
            ImageLoader.with(context).evict(logo)
            logo
        } catch (e: Throwable) {
            analyticsLogger.report(AnalyticsIssueEvent(
                DevAnalyticsIssue.ACCOUNT_LOGO_CREATION_FAILURE, e))
            null
        }

        val builder = AccountRecordBuilder(response.pkey, response.customer_name, admin)
        // The secret's bytes are Base32-encoded before being passed to either generator: TotpType
        // when use_totp is true, TotpGenerator otherwise.
        val hotpSecret = response.hotp_secret
        builder.accountState = if (response.use_totp) {
            TotpType(
                12,
                0L,
                cryptoProvider,
                Base32Encoder.instance.encode(hotpSecret.toByteArray()))
        } else {
            TotpGenerator(
                0,
                0L,
                cryptoProvider,
                Base32Encoder.instance.encode(hotpSecret.toByteArray()))
        }
        // Null here whenever logo creation failed above.
        builder.logo = logoRef?.toString()
        builder.logoHash = response.customer_logo_md5
        DebugLog.info()
        builder.cardTheme = response.cardAccentColor
        builder.token = response.akey
        // Throws IllegalArgumentException when the activation URL has no API host; inside
        // activateAccount this also causes the new key to be deleted.
        builder.pushHost = requireNotNull(activationUrl.apiHost) { "PushHost cannot be null!" }
        builder.ephemeralKeyId = kid
        builder.mitaLinAllowed = response.security_checkup_enabled
        builder.needsTrustedEndpointToken = response.has_trusted_endpoints
        builder.forceDisableAnalytics = response.force_disable_analytics
        builder.authMuteDuration = response.auth_mute_duration
        builder.authMuteExpiration = response.auth_mute_expiration.toLong()
        return builder.build()
    }

    /**
     * Returns an empty map when attestation is disabled. Otherwise it holds the challenge set and
     * the HSM status, plus the formatted certificate chain only when the key has one.
     */
    fun buildAttestationParams(keyPair: CredentialRecord): LinkedHashMap<String, String> {
        val params : LinkedHashMap<String, String> = linkedMapOf()
        //Build attestation parameters
        if (featureFlags.isAttestationEnabled()){
            //set attestation challenge
            params["attestation_challenge_set"] =
                keyPair.attestationChallengeSet.toString()

            // set key attestation cert chain
            keyPair.certChain?.let {
                params["key_attestation_cert_chain_information"] =
                    attestationCertParser.format(it)
            }

            // set hsm status
            params["hsm_status"] = keyPair.hsmStatus.toString()
        }
        return params
    }

    /**
     * Sends a key-rotation request with the given code and keeps only the encrypted HOTP secret;
     * the cast fails if the operation returns anything other than KeyRotation.
     */
    suspend fun fetchEncryptedHotpSecret(account: AccountRecord, code: String): String {
        val response = ioRunner.execute(KeyRotationOperation(
            this,
            code,
            account,
            null,
            3
        )) as KeyRotation
        return response.response.encrypted_hotp_secret
    }

    /**
     * Here the second argument is a push token, not a code: an empty token stays empty, and any
     * other value gets the FCM prefix, as in reconnectWithNonce.
     */
    internal suspend fun rotateKey(account: AccountRecord, token: String): Any? {
        val operation = KeyRotationOperation(
            this,
            if (token.isEmpty()) "" else {
                Settings.FCM_DEVICE_TOKEN_PREFIX + token
            },
            account,
            null,
            4
        )
        return ioRunner.execute(operation)
    }

    /**
     * Runs op and rethrows any failure unchanged. Only a PushReplyException raised during an
     * approve that started from a notification is also reported, once for the exception and once
     * for its cause.
     */
    internal suspend fun runWithTxErrorReporting(txScopeCallable: TxScopeCallable, op: suspend () -> ReplyPushTransaction): ReplyPushTransaction {
        return try {
            op()
        } catch (e: Throwable) {
            if (e is PushReplyException && txScopeCallable is ApproveTxScope && txScopeCallable.fromNotification) {
                analyticsLogger.report(AnalyticsIssueEvent(
                    DevAnalyticsIssue.ERROR_HANDLING_TX_APPROVE_FROM_NOTIFICATION, e))
                analyticsLogger.report(AnalyticsIssueEvent(
                    DevAnalyticsIssue.ERROR_HANDLING_TX_APPROVE_FROM_NOTIFICATION_CAUSE, e.cause))
            }
            throw e
        }
    }

     /**
      * Builds the approval request in this order: fixed device fields, then environment entries,
      * then fields describing how the localhost listener turned out.
      */
     internal suspend fun postTransactionResponse(account: AccountRecord, txId: String, request: InquiryRequestData?,
        webview: Boolean): ReplyPushTransaction? {
        val options = LinkedHashMap<String, String>()

        options["txid"] = txId
        options["app_config_device_id"] = deviceInfo.deviceId()
        options["mkey"] = deviceInfo.mkey()
        options["mobile_supports_tma"] = true.toString()
        options["is_auth_from_webview"] = webview.toString()
        val envInfo = deviceInfo.environmentInfo()
        // Environment entries overwrite any earlier key with the same name, including txid.
        options.putAll(envInfo)

        // null adds no localhost fields; any type other than these three throws
        // NoWhenBranchMatchedException.
        if (request is LocalhostCallReceived) {
            options["received_localhost_call"] = true.toString()
            options["origin_check_success"] = request.originCheckSuccess.toString()
            options["referrer_check_success"] = request.referrerCheckSuccess.toString()
            options["origin_header_val"] = request.originHeader
            options["referrer_header_val"] = request.referrerHeader
            options["total_listen_duration"] = request.totalListenDuration.toString()
            options["port_listen_duration"] = request.portListenDuration.toString()
            val observedTxid = request.observedTxid
            // observed_txid is sent only when the listener actually saw a transaction id.
            if (observedTxid != null) {                
                options["observed_txid"] = observedTxid
            }
        } else if(request == NoLocalhostCall){
            options["received_localhost_call"] = false.toString()
        } else if(request is LocalhostListenError){
            options["localhost_listen_error"] = request.reason
        } else if (request != null) {
            throw NoWhenBranchMatchedException()
        }

        return ioRunner.execute(ApproveOperation(
            this,
            options,
            account,
            null,
            1
        ))
    }
}
