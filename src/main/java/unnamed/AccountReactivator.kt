/*
 * Reactivates an account on this device. It reuses or creates a key pair, then sends a new random
 * credential, the redacted public key, an optional push-token parameter and the nonce through the
 * repository's I/O runner. It then decrypts the returned HOTP secret with the key and stores the
 * factor, key handle and credential on the account before saving the settings. Any failure after
 * the key is obtained discards that key and rethrows.
 */
package unnamed

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.model.IrReactivation
import com.welsarix.duokit.model.Settings

class AccountReactivator(
    private val keyStore: CryptoHolder,
    private val cryptoHelper: CompositeHelper,
    private val accountRepository: AccountActivator,
    private val deviceSettings: AccountRepository,
) {

    suspend fun reactivate(account: DuoAccount, nonce: String, deviceToken: String?) {
        // A stored primary key is reused. A new one is generated only when none exists, and a null
        // from generation ends the call before any request.
        val serverKey = keyStore.getPrimaryKey() ?: keyStore.generateKey()
            ?: throw KeyPairGenerationException("Unable to generate keypair.")
        try {
            val credential = CompositeHelper.generateRandomToken()
            val publicKey = CredentialRedactor.redact(serverKey)
            val response = account.trustedEndpointId?.let { endpointId ->
                val tokenParam = if (deviceToken.isNullOrEmpty()) {
                    ""
                } else {
                    ColorMath.concat(Settings.FCM_DEVICE_TOKEN_PREFIX, deviceToken)
                }
                accountRepository.ioRunner.execute<IrReactivation>(
                    RequestCallLambda(
                        accountRepository,
                        endpointId,
                        credential,
                        publicKey,
                        tokenParam,
                        account,
                        nonce,
                    )
                )
            } ?: run {
                // Without a trusted endpoint id no request is made, and this block yields null.
                DebugLog.throwIllegalStateMessage(
                    StringConcat.concat("Cannot reconnect accounts without an instant restore nonce: ", account.id),
                )
                null
            }

            // If the block above yields null, this cast to a non-null type throws, and the outer
            // catch discards the key.
            val data = response as IrReactivation
            val hotpKey = data.response.encrypted_hotp_key
            val useTotp = data.response.use_totp

            try {
                account.setFactor(useTotp, ByteEncoding.instance.encode(keyStore.decrypt(hotpKey, serverKey.keyHandle)))
            } catch (cq: KeyOperationException) {
                val accountId = account.id
                CiStaticFacade.stop()
                val event = AnalyticsIssueEvent(DevAnalyticsIssue.IR_UNABLE_TO_DECRYPT_HOTP_SECRET, null)
                AnalyticsHolder.reporter?.report(event)
                throw cq
            }

            // The account is changed only after decryption succeeds, and the new credential
            // replaces the endpoint id used for this request.
            account.pkey = serverKey.keyHandle
            account.trustedEndpointId = credential
            deviceSettings.save(true)
        } catch (e: Throwable) {
            // This also runs when an existing primary key was reused, so that key is discarded
            // too.
            keyStore.discardKey(serverKey.keyHandle)
            throw e
        }
    }
}
