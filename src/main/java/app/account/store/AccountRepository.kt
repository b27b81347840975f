/*
 * Keeps the app's OTP accounts behind the AccountsRepository interface. Reads go straight to
 * accountStorage, while edits, deletions and syncs run on the IO dispatcher and end in
 * saveAccounts or a launched PersistJob. The central path is updateAccountFromInfo: it fetches an
 * Info response for one DuoAccount, works out the auto-restore secret, redraws or decodes the
 * logo, and copies changed server fields onto the account. It then switches the generator type,
 * may rotate the key, may start SafetyNet or Play Integrity services, and may re-register a push
 * token. In sendRequest and updateAccountFromInfo, a lockout error triggers keyRotator.register,
 * and the request is repeated when that returns true. Several calls launch their own
 * CoroutineScope and return before that work finishes.
 */
package app.account.store

import pelrozo.AutoRestoreFeature
import pelrozo.AutoRestoreKeyStore
import pelrozo.DuoRestoreRepository
import accounts.DuoAccount
import accounts.OtpAccount
import accounts.ThirdPartyAccount
import exceptions.ExceptionProvider
import analytics.errors.DevAnalyticsException
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.asset.ViewUtils
import app.auth.errors.DuoHelpException
import app.di.FeatureImpl
import com.google.common.io.BaseEncoding
import app.feedback.AppUtils
import app.feedback.LogoCreator
import app.feedback.UriColorCache
import app.http2.SafetyNetStarter
import app.integrity.ApplicationProvider
import app.keystore.CryptoException
import app.keystore.KeystoreCrypto
import app.accountstore.EncryptedAccountStore
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duokit.clock.DefaultClock
import com.welsarix.duokit.model.Info
import com.welsarix.duokit.model.KeyRotation
import com.welsarix.duokit.model.Settings
import app.push2.PushRegistrar
import unnamed.TotpGenerator as HOTPGenerator
import app.accounts.TotpGenerator as TOTPGenerator
import com.welsarix.duokit.playintegrity.PlayIntegrityService
import com.welsarix.duokit.safetynet.SafetyNetService
import duo.reactivation.DuoApiClient
import io.Analytics
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.spongycastle.util.encoders.Hex

class AccountRepository(
  @JvmField val accountStorage: AccountStore2,
  @JvmField val logoCreator: LogoCreator,
  @JvmField val logoStorage: LogoStorage,
  private val topColorProvider: UriColorCache,
  private val keyRotator: PushRegistrar,
  @JvmField val keyStoreSigner: KeystoreCrypto,
  private val nonceFactory: ViewUtils,
  @JvmField val pushClient: DuoApiClient,
  private val safetyNetStarter: SafetyNetStarter,
  private val playIntegrityServiceStarter: ApplicationProvider,
  @JvmField val restoreRemoteOperationsClient: DuoRestoreRepository,
  private val duoAccountInfoUpdater: AppComponents,
  private val playIntegrityCheck: FeatureImpl,
  private val passwordlessOsLogonSecretManager: EncryptedAccountStore,
  private val autoRestoreFeature: AutoRestoreFeature,
  private val autoRestoreKeyStore: AutoRestoreKeyStore,
  private val proactivePushTokenRefresh: FeatureImpl,
) : AccountsRepository {
  /**
   * All blocking work is moved here, either by withContext in the suspend functions or by the
   * fresh scopes in deleteAccount and scheduleUpdate.
   */
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

  /**
   * Counts only duoAccounts, so a device holding only third-party accounts reports false.
   */
  override fun hasAccounts(): Boolean = accountStorage.duoAccounts.isNotEmpty()

  override fun getAccounts(): List<OtpAccount> = accountStorage.accounts

  override fun getStateFlow(): Flow<AccountsSnapshot> = accountStorage.getAccountsFlow()

  override fun getAccount(pkey: String) = accountStorage.findAccount(pkey)

  override fun getDuoAccount(pkey: String) = accountStorage.findDuoAccount(pkey)

  /** The same lookups under the names other callers use. */
  fun findAccount(pkey: String) = accountStorage.findAccount(pkey)

  fun findAccountByPkey(pkey: String) = accountStorage.findDuoAccount(pkey)

  /**
   * True as soon as one Duo account carries the force-disable flag, whatever the other accounts
   * say.
   */
  override fun hasForcedAnalytics(): Boolean = accountStorage.duoAccounts.any { it.hasForceDisableAnalytics }

  /**
   * An account counts only when it has a push token and still has an OTP generator. A cleared
   * account (see clearAccount) never counts.
   */
  override fun hasPushableAccount(): Boolean =
    accountStorage.duoAccounts.any { it.pushToken != null && !it.hasNoOtpGenerator() }

  /**
   * Same generator test as hasPushableAccount, combined with the hasMitaLin flag that
   * updateAccountFromInfo copies from security_checkup_enabled.
   */
  override fun hasMitaLin(): Boolean = getAccounts().filterIsInstance<DuoAccount>().any { !it.hasNoOtpGenerator() && it.hasMitaLin }

  /**
   * Matches third-party accounts whose generator is missing, which is the condition
   * canRestoreThirdPartyAccounts reuses.
   */
  override fun hasGenericAccount(): Boolean = getAccounts().any { it is ThirdPartyAccount && it.hasNoOtpGenerator() }

  /** Third-party restore is offered only when a third-party account lacks its secret. */
  fun canRestoreThirdPartyAccounts(): Boolean = hasGenericAccount()

  /**
   * Based on partyAccounts, a separate list from accounts and duoAccounts.
   */
  override fun hasDeletedAccounts(): Boolean = accountStorage.partyAccounts.isNotEmpty()

  /**
   * Unknown pkey is a no-op. Otherwise the push token, generator and auto-restore wrapping key,
   * wrapped private key and wrapped symmetric key are cleared and saved.
   */
  override fun clearAccount(pkey: String) {
    // Lookup is by pkey among Duo accounts only; a third-party pkey finds nothing and nothing is
    // saved.
    val duoAccount = accountStorage.findDuoAccount(pkey)
    duoAccount?.let {
      it.pushToken = null
      it.otpGenerator = null
      it.serialNumber = null
      it.displayName = null
      it.logoUrl = null
      // The account record stays in storage with these fields nulled. saveAccounts(true) persists
      // the whole store, not just this account.
      accountStorage.saveAccounts(true)
    }
  }

  /**
   * The upsert is synchronous, but the persist job is only launched, so this returns before the
   * data is written.
   */
  override fun onAccountChanged(account: OtpAccount) {
    accountStorage.upsertAccount(account)
    scheduleUpdate()
  }

  /**
   * The color argument wins when given; otherwise the account's current cardAccentColor is reused.
   * Example: refreshLogo(acc, "Mail", null) redraws "Mail" in acc.cardAccentColor.
   */
  fun refreshLogo(account: OtpAccount, name: String, color: Int?) {
    try {
      // Only generated logos are redrawn from the name and color
      if (account is ThirdPartyAccount && account.serviceTypeLabel.isCustomLabel) {
        val previousUri = account.getLogoUri()
        val logoColor = color ?: account.cardAccentColor
        val bitmap = logoCreator.createLogo(name, logoColor)
        val updatedUri = logoStorage.saveLogo(bitmap, account.pkey)
        if (previousUri != null) {
          // The color cache is keyed by URI, so the old URI's entry is dropped to stop a stale
          // color being served for it.
          topColorProvider.cache.remove(previousUri)
        }
        // Reached only after saveLogo returned. If drawing or saving throws IOException, the
        // account keeps its previous URI.
        account.setLogoUri(updatedUri)
      }
    } catch (ioException: IOException) {
      // IOException is logged and swallowed, so callers cannot tell a redraw failed; other
      // exceptions still propagate.
      Analytics.logError()
    }
  }

  /** After the custom name is set: a generated logo is redrawn with [name], then saved and synced. */
  suspend fun renameAccount(account: OtpAccount, name: String) {
    // The action is driven directly with invokeSuspend(Unit) and a null continuation, inside the
    // IO context.
    withContext(ioDispatcher) { RenameAccountAction(this@AccountRepository, account, name, null).invokeSuspend(Unit) }
  }

  /** After the card colour is set: a generated logo is redrawn in [color], then saved and synced. */
  suspend fun setAccountColor(account: OtpAccount, color: Int) {
    withContext(ioDispatcher) { EnableAccountAction(this@AccountRepository, account, color, null).invokeSuspend(Unit) }
  }

  /** Stores the accounts in the order of [accounts], then syncs. */
  suspend fun reorderAccounts(accounts: List<OtpAccount>) {
    withContext(ioDispatcher) { SaveAccountsAction(this@AccountRepository, accounts, null).invokeSuspend(Unit) }
  }

  /** Draws and stores the missing logos of third-party accounts with a custom label. */
  suspend fun refreshLogos() {
    // The job object is invoked directly as a function on the IO dispatcher, and this call waits
    // for it to finish.
    withContext(ioDispatcher) { LogoRefreshJob(this@AccountRepository)() }
  }

  /**
   * The order is fixed: info is fetched first, then the account is stored with the passwordless
   * secret manager, then its private key is backed up. fetchAccountInfo's Boolean is ignored, so
   * the last two steps also run after three failed fetches.
   */
  suspend fun syncAccount(account: DuoAccount) {
    fetchAccountInfo(account)
    passwordlessOsLogonSecretManager.storeAccount(account)
    autoRestoreKeyStore.backupPrivateKey(account)
  }

  /**
   * A fresh key pair is made each time. The private key is handed to restoreCredentials only when
   * the server accepted the public key; on failure the secret is null and the pair is not stored.
   */
  suspend fun getAutoRestoreSecret(account: DuoAccount): String? {
    val keyPair = autoRestoreKeyStore.generateKeyPair()
    val publicKey = keyPair.publicKey
    val autoRestoreSecret = registerKey(publicKey, account)
    if (autoRestoreSecret != null) {
      autoRestoreKeyStore.restoreCredentials(account, keyPair.privateKey)
    }
    return autoRestoreSecret
  }

  /**
   * Backs up the existing private key first, then registers with no public key, returning the new
   * random secret or null.
   */
  suspend fun restoreFromBackup(account: DuoAccount): String? {
    autoRestoreKeyStore.backupPrivateKey(account)
    return registerKey(null, account)
  }

  /**
   * Failure of the IO action is logged and ends the call early, so scheduleUpdate and syncAccount
   * are skipped in that case.
   */
  suspend fun uploadAccount(account: OtpAccount) {
    try {
      withContext(ioDispatcher) {
        RemoveAccountAction(account, this@AccountRepository, null).invokeSuspend(Unit)
      }
    } catch (ioException: IOException) {
      Analytics.logWarning(account.pkey)
      return
    }
    try {
      scheduleUpdate()
      if (account is DuoAccount) {
        // Only Duo accounts are synced; third-party accounts stop after the persist job is
        // scheduled.
        syncAccount(account)
      }
    } catch (ioException: IOException) {
      Analytics.logWarning(account.pkey)
    }
  }

  override fun deleteAccount(account: OtpAccount) {
    // Fire-and-forget: a new scope is created per call and nothing waits for it, so the caller
    // returns before uploadAccount runs.
    CoroutineScope(ioDispatcher).launch { uploadAccount(account) }
  }

  @Throws(DuoHelpException::class)
  private fun sendRequest(
    autoRestoreSecret: String?,
    publicKey: String?,
    duoAccount: DuoAccount,
  ) {
    // On a lockout, keyRotator.register is tried; when it returns true the same request is sent
    // again by recursion with the same arguments. Any other DuoHelpException, or a failed
    // register, is rethrown.
    try {
      val call = pushClient.duoApi.enrollInstantRestore(autoRestoreSecret, publicKey, duoAccount)
      pushClient.executeCall(call, duoAccount)
    } catch (duoHelpException: DuoHelpException) {
      if (!duoHelpException.isLockedOut || !keyRotator.register(duoAccount)) {
        throw duoHelpException
      }
      sendRequest(autoRestoreSecret, publicKey, duoAccount)
    }
  }

  @Throws(DuoHelpException::class)
  private fun registerKey(
    ourPublicKey: String?,
    duoAccount: DuoAccount,
  ): String? {
    return try {
      // The secret is a new random token for every attempt, so each successful registration yields
      // a different value.
      val autoRestoreSecret = nonceFactory.generateRandomToken()
      sendRequest(autoRestoreSecret, ourPublicKey, duoAccount)
      Analytics.logInfo()
      autoRestoreSecret
    } catch (e: Exception) {
      // These four exception types are logged and turned into a null result. Anything else, such
      // as IOException, escapes to the caller.
      if (e is DuoHelpException || e is NoSuchAlgorithmException || e is InvalidKeyException || e is SignatureException) {
        Analytics.logError()
        null
      } else {
        throw e
      }
    }
  }

  fun scheduleUpdate() {
    // Each call starts an independent PersistJob; two quick calls run two jobs with no ordering
    // between them.
    CoroutineScope(ioDispatcher).launch {
      PersistJob(this@AccountRepository)()
    }
  }

  // Tries up to three times and stops at the first success
  suspend fun fetchAccountInfo(account: DuoAccount): Boolean {
    // Each attempt runs the full update on the IO dispatcher. Exceptions other than
    // DuoHelpException and IOException are not caught and end the loop at once.
    repeat(3) {
      try {
        withContext(ioDispatcher) {
          updateAccountFromInfo(this@AccountRepository, account, null)
        }
        // repeat is inline, so this returns from fetchAccountInfo itself, not just from the
        // current iteration.
        return true
      } catch (e: DuoHelpException) {
        Analytics.logWarning(account.pkey)
      } catch (e: IOException) {
        Analytics.logWarning(account.pkey)
      }
    }
    // Reached only after three failures.
    Analytics.logError(account.pkey)
    return false
  }

  /** Refreshes one account from its info; pushToken (the FCM token) may be null. */
  suspend fun updateAccountFromInfo(account: DuoAccount, pushToken: String?) =
    updateAccountFromInfo(this, account, pushToken)

  /**
   * Used by the lockout path below to run the whole update again, keeping the same push token,
   * after re-registration succeeded.
   */
  suspend fun runOnIo(
    account: DuoAccount,
    oldToken: String?,
  ) {
    withContext(ioDispatcher) {
      updateAccountFromInfo(this@AccountRepository, account, oldToken)
    }
  }

  companion object {
    /**
     * The steps run in a fixed order: fetch, then auto-restore secret, then logo, then field copy
     * and save, then generator switch, then key rotation, then attestation services, then push
     * registration. A return in the first two steps leaves the account untouched.
     */
    @JvmStatic
    suspend fun updateAccountFromInfo(
      destination: AccountRepository,
      account: DuoAccount,
      pushToken: String?,
    ) {
      val info: Info = try {
        // The md5 is sent only when the account has both a logo URI and a stored md5; otherwise
        // the query map stays empty.
        val queryMap = mutableMapOf<String, String>()
        val logoUri = account.logoUri
        if (logoUri != null) {
          account.logoMd5?.let { logoMd5 -> queryMap["customer_logo_md5"] = logoMd5 }
        }
        val call = destination.pushClient.duoApi.fetchInfo(queryMap, account)
        // A null call result ends the update silently with no changes and no save.
        destination.pushClient.executeCall(call, account) as Info? ?: return
      } catch (duoHelpException: DuoHelpException) {
        if (!duoHelpException.isLockedOut || !destination.keyRotator.register(account)) {
          throw duoHelpException
        }
        // The nested call does the full update, so this level just returns. Without the return,
        // the fields below would be written twice from different responses.
        destination.runOnIo(account, pushToken)
        return
      }
      val autoRestoreFeature = destination.autoRestoreFeature
      // Yields the value later compared against accentColor. Example: with shouldAutoRestore
      // false, status "enabled_with_key" and accentColor already set, neither early branch fires;
      // the status is not auto-restore or disabled, so the current accentColor is kept.
      val autoRestoreSecret: String? = run {
        if (autoRestoreFeature.shouldAutoRestore()) {
          val response = info.response
          if (response == null) {
            logNullResponse()
            // run is inline, so this return leaves updateAccountFromInfo entirely after logging,
            // before any field is written.
            return
          } else {
            val noAutoRestoreSecret = "enabled_without_key" == response.instant_restore_status
            val hasAutoRestoreSecret = "enabled_with_key" == info.response.instant_restore_status
            if (noAutoRestoreSecret || hasAutoRestoreSecret) {
              return@run destination.getAutoRestoreSecret(account)
            }
          }
        }
        if (!autoRestoreFeature.shouldAutoRestore()) {
          val response = info.response
          if (response == null) {
            logNullResponse()
            return
          } else {
            // A missing stored value with "enabled_with_key" is treated like
            // "enabled_without_key": a new random secret is registered without a public key.
            val previousSecret = account.accentColor
            val noAutoRestoreSecret = "enabled_without_key" == response.instant_restore_status
            val missingAutoRestoreSecret =
              "enabled_with_key" == info.response.instant_restore_status && previousSecret == null
            if (noAutoRestoreSecret || missingAutoRestoreSecret) {
              return@run destination.registerKey(null, account)
            }
          }
        }
        if (!autoRestoreFeature.shouldAutoRestore() &&
          info.response.instant_restore_status == "enabled_with_key_and_autorestore"
        ) {
          // The value of this if-else is the value of run, so restoreFromBackup's secret, or null
          // on failure, becomes autoRestoreSecret.
          destination.restoreFromBackup(account)
        } else {
          if (autoRestoreFeature.shouldAutoRestore()) {
            // A missing secret or auto-restore wrapping key counts as needing a fresh key pair, even
            // when the server already reports auto-restore.
            val invalidAccount = listOf(account.accentColor, account.serialNumber).any { it == null }
            if (info.response.instant_restore_status == "enabled_with_key_and_autorestore" && invalidAccount) {
              return@run destination.getAutoRestoreSecret(account)
            }
          }
          if ("disabled" == info.response.instant_restore_status) {
            // When the server reports disabled, the private key is backed up and the secret
            // becomes null, which clears accentColor further down.
            destination.autoRestoreKeyStore.backupPrivateKey(account)
            null
          } else {
            // Any other status keeps the stored value unchanged, so no write happens for it below.
            account.accentColor
          }
        }
      }

      // Old values are captured before any mutation so each comparison below sees the state from
      // before this update.
      val previousMd5 = account.logoMd5
      val previousUri = account.getLogoUri()
      val previousCardAccentColor = account.cardAccentColor
      val previousLocalPath = previousUri?.path
      val previousName = account.name
      val previousPushKey = account.pushKey
      val previousReactivationToken = account.reactivationToken
      val previousInstantRestoreNonce = account.accentColor
      val previousHasBackupRestore = account.hasBackupAndRestore
      val previousHasMitaLin = account.hasMitaLin
      val previousHasTrustedEndpoints = account.hasTrustedEndpointSupport
      val previousForceDisableAnalytics = account.hasForceDisableAnalytics
      val previousHasSecurityAlertFeature = account.hasSecurityAlertFeature
      val previousAuthMuteDuration = account.authMuteDuration
      val previousAuthMuteExpiration = account.authMuteExpiration
      if (previousUri != null && previousLocalPath != null) {
        Analytics.logInfo(previousLocalPath, account.label)
        Analytics.logInfo(File(previousLocalPath).length(), account.label)
      } else {
        Analytics.logInfo(account.label)
      }
      Analytics.logInfo(account.logoMd5)
      var anythingChanged = false
      var updatedLogoMd5: String?
      val updatedLogoUri: Uri? = if (previousUri == null || info.response.customer_logo_md5 != previousMd5) {
        if (info.response.customer_logo.isNullOrEmpty()) {
          val loadingAccountName = info.response.customer_name
          // Without a server logo, a logo is drawn from customer_name, and its md5 field holds the
          // hex SHA-256 of the name's UTF-8 bytes (64 characters). If that equals the stored
          // value, the previous URI is kept and nothing is redrawn.
          val loadingLogoMd5 =
            Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(loadingAccountName.toByteArray()))
          updatedLogoMd5 = loadingLogoMd5
          if (loadingLogoMd5 != previousMd5) {
            val bitmap = destination.duoAccountInfoUpdater.logoCreator.createLogo(loadingAccountName, null)
            destination.duoAccountInfoUpdater.logoStorage.saveLogo(bitmap, account.pkey)
          } else {
            updatedLogoMd5 = previousMd5
            previousUri
          }
        } else {
          // The server logo is Base64 without line wrapping; the decoded bitmap is saved under the
          // account pkey and the server's md5 is stored with it.
          val bytes = Base64.decode(info.response.customer_logo, Base64.NO_WRAP)
          val bitmap = ByteArrayInputStream(bytes).use {
            AppUtils.decodeSampledBitmap(
              it,
              304,
              304,
            )
          }
          updatedLogoMd5 = info.response.customer_logo_md5
          destination.duoAccountInfoUpdater.logoStorage.saveLogo(bitmap, account.pkey)
        }
      } else {
        updatedLogoMd5 = previousMd5
        previousUri
      }
      val deviceHealthRepository = destination.duoAccountInfoUpdater.deviceHealthRepository
      // Device health statuses are saved on every successful fetch, whether or not any account
      // field changed.
      with(info.response) { deviceHealthRepository.saveStatuses(os_status, app_status, safetynet_status, integrity_status, current_os_version, current_app_version) }

      // Cached image and color entries for the old URI are dropped before the new URI is set, so
      // neither cache keeps serving the replaced logo.
      if (previousMd5 != updatedLogoMd5 || previousUri != updatedLogoUri) {
        if (previousUri != null) {
          destination.duoAccountInfoUpdater.imageLoader.invalidate(previousUri)
          destination.duoAccountInfoUpdater.topColorProvider.cache.remove(previousUri)
        }
        Analytics.logInfo(updatedLogoMd5, account.label)
        account.logoMd5 = updatedLogoMd5
        account.setLogoUri(updatedLogoUri)
        anythingChanged = true
      }

      // Each block below copies one server value only when it differs and marks anythingChanged,
      // so a single save covers all of them.
      if (previousCardAccentColor != info.response.getCardAccentColor()) {
        account.cardAccentColor = info.response.getCardAccentColor()
        anythingChanged = true
      }
      if (previousName != info.response.customer_name) {
        account.name = info.response.customer_name
        anythingChanged = true
      }
      if (previousPushKey != info.response.akey) {
        account.pushKey = info.response.akey
        anythingChanged = true
      }
      val newHasBackupRestore = info.response.has_backup_restore
      if (previousHasBackupRestore != newHasBackupRestore) {
        account.hasBackupAndRestore = newHasBackupRestore
        anythingChanged = true
      }
      val newHasMitaLin = info.response.security_checkup_enabled
      if (previousHasMitaLin != newHasMitaLin) {
        account.hasMitaLin = newHasMitaLin
        anythingChanged = true
      }
      val newHasTrustedEndpoints = info.response.has_trusted_endpoints
      if (previousHasTrustedEndpoints != newHasTrustedEndpoints) {
        account.hasTrustedEndpointSupport = newHasTrustedEndpoints
        anythingChanged = true
      }
      val newForceDisableAnalytics = info.response.force_disable_analytics
      if (previousForceDisableAnalytics != newForceDisableAnalytics) {
        account.hasForceDisableAnalytics = newForceDisableAnalytics
        anythingChanged = true
      }
      if (previousReactivationToken != info.response.reactivation_token) {
        account.reactivationToken = info.response.reactivation_token
        anythingChanged = true
      }

      if (previousInstantRestoreNonce != autoRestoreSecret) {
        account.accentColor = autoRestoreSecret
        anythingChanged = true
      }
      val newAuthMuteDuration = info.response.auth_mute_duration
      if (previousAuthMuteDuration != newAuthMuteDuration) {
        account.authMuteDuration = newAuthMuteDuration
        anythingChanged = true
      }
      // auth_mute_expiration is converted to Long before comparing, since authMuteExpiration is
      // compared and stored as that value.
      val newAuthMuteExpiration = info.response.auth_mute_expiration.toLong()
      if (previousAuthMuteExpiration != newAuthMuteExpiration) {
        account.authMuteExpiration = newAuthMuteExpiration
        anythingChanged = true
      }
      val newHasSecurityAlertFeature = info.response.has_device_change_feature
      if (previousHasSecurityAlertFeature != newHasSecurityAlertFeature) {
        account.hasSecurityAlertFeature = newHasSecurityAlertFeature
        anythingChanged = true
      }
      // use_totp decides the generator type. A switch rebuilds the generator from the old one's
      // fields and saves at once; this save also covers any field changes above.
      if (info.response.use_totp && account.otpGenerator is HOTPGenerator) {
        val hotp = account.otpGenerator as HOTPGenerator?
        account.otpGenerator = TOTPGenerator(hotp!!.secret, hotp.counter)
        destination.accountStorage.saveAccounts(true)
      } else if (!info.response.use_totp && account.otpGenerator is TOTPGenerator) {
        val totp = account.otpGenerator as TOTPGenerator?
        account.otpGenerator = HOTPGenerator(totp!!.timeOffset, totp.clock, totp.secret)
        destination.accountStorage.saveAccounts(true)
      } else if (anythingChanged) {
        destination.accountStorage.saveAccounts(true)
      }

      // Check if a key rotation is necessary
      if (info.response.new_keys_required == 1) {
        val keyRotator = destination.keyRotator
        val rotationStorage = keyRotator.accountStorage
        val rotationClient = keyRotator.pushClient
        val rotationInProgress = account.pendingRequest
        // The per-account flag lets only one rotation run at a time; a concurrent caller finds it
        // already set, logs and skips.
        if (rotationInProgress.compareAndSet(false, true)) {
          Analytics.logInfo(account.name)
          val keyStoreSigner = keyRotator.keyStoreSigner
          // A keystore-alias pair is preferred, and a PEM pair is the fallback. When both return
          // null the flag is reset and no rotation is attempted.
          val keyPair = keyStoreSigner.createAliasKeyPair() ?: keyStoreSigner.generatePemKeyPair()
          if (keyPair == null) {
            Analytics.logWarning()
            rotationInProgress.set(false)
          } else {
            val (newKeyAlias, publicKey) = keyPair
            try {
              val rotation: KeyRotation =
                rotationClient.executeCall(rotationClient.duoApi.rotateKey(publicKey, account), account) as KeyRotation
              // The server returns the new secret encrypted to the new public key; it is decrypted
              // with the new alias and stored base32-encoded.
              val encryptedHotpSecret = rotation.response.encrypted_hotp_secret
              val hotpSecret = keyStoreSigner.decrypt(encryptedHotpSecret, newKeyAlias)
              val encodedSecret = BaseEncoding.base32().encode(hotpSecret)
              // The new alias and secret are persisted before deleteKeyRotation is sent. They are
              // cleared only after pushToken and the generator have taken them over and been saved
              // again.
              account.serverHost = newKeyAlias
              account.newHotpSecretForRotation = encodedSecret
              rotationStorage.saveAccounts(false)
              rotationClient.executeCall(rotationClient.duoApi.deleteKeyRotation(account), account)
              // pushToken holds the key alias here; the old alias is remembered so its keystore
              // entry can be removed afterwards.
              val oldKeyAlias = account.pushToken
              account.pushToken = account.serverHost
              val currentGenerator = account.otpGenerator
              // The generator type is kept. TOTPGenerator keeps its timeOffset; anything else
              // becomes an HOTPGenerator with the old counter (0 if none) and a DefaultClock.
              account.otpGenerator = if (currentGenerator is TOTPGenerator) {
                TOTPGenerator(account.newHotpSecretForRotation, currentGenerator.timeOffset)
              } else {
                HOTPGenerator((currentGenerator as? HOTPGenerator)?.counter ?: 0L, DefaultClock(), account.newHotpSecretForRotation)
              }
              account.serverHost = null
              account.newHotpSecretForRotation = null
              rotationStorage.saveAccounts(false)
              // Keys kept in the keystore are referenced by an "ALIAS:" prefix
              if (oldKeyAlias != null && oldKeyAlias.startsWith("ALIAS:")) {
                // The old key is deleted only after the new alias has been saved as the account's
                // pushToken.
                keyStoreSigner.deleteKey(oldKeyAlias)
              }
              Analytics.logInfo(account.name)
            } catch (e: Throwable) {
              Analytics.logError(account.name)
              // The listed types are logged and swallowed, so the update continues to the steps
              // below; any other Throwable is rethrown. The finally block resets the flag in every
              // case.
              if (e !is RuntimeException && e !is IOException && e !is NoSuchAlgorithmException &&
                e !is InvalidKeyException && e !is SignatureException && e !is CryptoException &&
                e !is DuoHelpException
              ) {
                throw e
              }
            } finally {
              rotationInProgress.set(false)
            }
          }
        } else {
          Analytics.logInfo(account.name)
        }
      }

      // Check if a security check is necessary
      info.decodedNonce()?.let { createNonce ->
        val safetyNetStarter = destination.safetyNetStarter
        Analytics.logInfo()
        val application = safetyNetStarter.application as Application
        val intent = Intent(application, SafetyNetService::class.java)
        intent.putExtra("nonce", createNonce)
        intent.putExtra("pkey", account.pkey)
        (safetyNetStarter.application as Application).startService(intent)
      }

      // Play Integrity is gated by its feature flag, and the nonce string is passed as its UTF-8
      // bytes.
      if (destination.playIntegrityCheck.isEnabled) {
        info.response.integrity_nonce?.let { integrityNonce ->
          val nonceBytes = integrityNonce.encodeToByteArray()
          val playIntegrityServiceStarter = destination.playIntegrityServiceStarter
          Analytics.logInfo()
          val context = playIntegrityServiceStarter.application
          val intent = Intent(context, PlayIntegrityService::class.java)
          intent.putExtra("nonce", nonceBytes)
          intent.putExtra("pkey", account.pkey)
          context.startService(intent)
        }
      }

      // Register only if proactively syncing push token is disabled
      if (!destination.proactivePushTokenRefresh.isEnabled) {
        var responseToken = info.response.urg_token
        // The FCM prefix is stripped so the server token compares with the raw device token.
        // Example: a response of prefix+"abc" and a pushToken of "abc" are equal, so no
        // registration is sent.
        if (responseToken != null && responseToken.startsWith(Settings.FCM_DEVICE_TOKEN_PREFIX)) {
          responseToken = responseToken.replaceFirst(Settings.FCM_DEVICE_TOKEN_PREFIX, "")
        }

        if (pushToken != null && pushToken.isNotEmpty() && pushToken != responseToken) {
          // Registration runs only for a non-empty token that differs from what the server
          // reported; a null or empty token is never sent.
          destination.pushClient.register(pushToken, account)
        }
      }
    }

    /**
     * Logs through ExceptionProvider.manager only when a manager is present; otherwise the issue
     * is dropped silently.
     */
    private fun logNullResponse() {
      val exception = DevAnalyticsException(
        DevAnalyticsIssue.IR_ERROR_ACCOUNT_INFO_WITH_NULL_RESPONSE,
      )
      ExceptionProvider.manager?.logIssue(exception)
    }
  }
}
