/*
 * Keeps the OTP accounts in a copy-on-write list that is loaded from a JSON file once, at
 * construction. After each change it rewrites both that file and a backup file. Each mutating
 * method takes the store's monitor, edits accountList, then calls saveAccounts. saveAccounts
 * serializes the list with gson for the main file and with backupGson for the backup, then can
 * publish a new AccountsSnapshot to the state flow returned by getAccountsFlow. New Duo and
 * third-party accounts get their logos prepared in addAccounts. All file output goes through
 * writeFile and AtomicFile.
 */
package app.account.store

import android.graphics.Bitmap
import android.net.Uri
import android.util.AtomicFile
import accounts.DuoAccount
import accounts.OfflineAccount
import accounts.OtpAccount
import accounts.ThirdPartyAccount
import app.feedback.AppUtils
import app.feedback.LogoCreator
import app.accounts.OtpGenerator
import com.google.gson.JsonParseException
import com.welsarix.duokit.serialization.AccountsTypeToken
import serialization.AccountSerializer
import io.Analytics
import java.io.ByteArrayInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountStore2(
    private val accountsFile: AtomicFile,
    private val accountsBackupFile: AtomicFile,
    private val logoStorage: LogoStorage,
    private val logoCreator: LogoCreator,
    private val accountSerializer: AccountSerializer
) : AccountStore {
    /**
     * This is the live list behind every getter. reorderAccounts replaces the whole object, so an
     * older view obtained from accounts keeps the old order.
     */
    @JvmField var accountList: CopyOnWriteArrayList<OtpAccount> = CopyOnWriteArrayList()
    /**
     * Seeded while accountList is still empty. The init block publishes the loaded list.
     */
    private val accountsState: MutableStateFlow<AccountsSnapshot> = MutableStateFlow(AccountsSnapshot(accounts))
    private val accountsFlow: Flow<AccountsSnapshot> = accountsState.asStateFlow()

    init {
        // An empty file, or a null result from gson, gives an empty list. An IOException
        // (including a missing file, since readFully throws FileNotFoundException) or a
        // JsonParseException also gives an empty list. Any other exception escapes and the store
        // is not built.
        try {
            val bytes: ByteArray = accountsFile.readFully()
            val text: String = String(bytes, charset = Charsets.UTF_8)

            accountList =
                 if (text.length > 0) {
                    // Deserialize the accounts from the file
                    CopyOnWriteArrayList(accountSerializer.gson.fromJson<List<OtpAccount>>(text, AccountsTypeToken().type) ?: emptyList())
                } else {
                    // Return an empty MutableList if the file is empty
                    CopyOnWriteArrayList()
                }
        } catch (e: Exception) {
            if (e is IOException || e is JsonParseException) {
                // Return an empty MutableList if there was an error reading or deserializing the accounts
                Analytics.d()
                accountList = CopyOnWriteArrayList()
            } else {
                // Rethrow the exception if it was something else
                throw e
            }
        }
        // This publish is needed because accountsState was created before accountList was
        // replaced.
        val updatedAccounts: List<OtpAccount> = accounts
        accountsState.value = AccountsSnapshot(updatedAccounts)
    }

    /**
     * Read-only view over the current accountList, not a copy. It reflects later adds and sets,
     * but not a replacement done by reorderAccounts.
     */
    override val accounts: List<OtpAccount>
        @Synchronized
        get() = Collections.unmodifiableList<OtpAccount>(accountList)

    /**
     * The filtered result is copied into a new list, so it does not follow later changes.
     * offlineAccounts and partyAccounts work the same way.
     */
    override val duoAccounts: List<DuoAccount>
        @Synchronized get() = Collections.unmodifiableList<DuoAccount>(
            CopyOnWriteArrayList(this.accounts.filterIsInstance<DuoAccount>())
        )

    override val offlineAccounts: List<OfflineAccount>
        @Synchronized
        get() = Collections.unmodifiableList(
            CopyOnWriteArrayList(this.accounts.filterIsInstance<OfflineAccount>())
        )

    override val partyAccounts: List<ThirdPartyAccount>
        @Synchronized
        get() = Collections.unmodifiableList(
            CopyOnWriteArrayList(this.accounts.filterIsInstance<ThirdPartyAccount>())
        )

    /**
     * Inserts or replaces by pkey, keeping the position of a replaced account. A non-Duo account
     * already present by equals is a no-op with no save. A Duo account is always written and
     * saved, even when equal.
     */
    override fun upsertAccount(otpAccount: OtpAccount) {
        synchronized(lock = this) {
            if (otpAccount !is DuoAccount && this.accountList.contains(otpAccount)) {
                return
            }
            val accountId: String = otpAccount.pkey
            val idx: Int = this.accounts.indexOfFirst {
                it.pkey == accountId
            }
            if (idx != -1) {
                val prevAccount: OtpAccount = this.accountList.get(idx)
                val customName: String? = prevAccount.customName
                // This applies only when the previous account had a non-empty customName and the
                // new one is not an OfflineAccount. The new account's customName is then taken
                // from the previous account's label.
                if (!customName.isNullOrEmpty() && otpAccount !is OfflineAccount) {
                    otpAccount.customName = prevAccount.label
                }
                this.accountList.set(idx, otpAccount)
                this.saveAccounts(updateState = true)
            } else {
                this.accountList.add(otpAccount)
                this.saveAccounts(updateState = true)
            }
        }
    }

    /**
     * Linear search. The first account with this pkey wins, and the result is null when none
     * matches.
     */
    override fun findAccount(pkey: String): OtpAccount? = synchronized(
        lock = this,
        block = {
            this.accounts.firstOrNull { it.pkey == pkey }
        }
    )

    override fun findDuoAccount(pkey: String): DuoAccount? = synchronized(
        lock = this,
        block = {
            this.duoAccounts.firstOrNull { it.pkey == pkey }
        }
    )

    /**
     * Within newAccounts, the first of each pkey is kept, and any pkey already stored is dropped.
     * Example: stored [p1] with input [p2, p2', p1] appends only p2. One save always follows, even
     * when nothing was added.
     */
    override fun addAccounts(newAccounts: List<OtpAccount>) {
        synchronized(lock = this) {
            val existingAccountIds: ArrayList<String> = ArrayList()
            for (element: OtpAccount in this.accountList) {
                existingAccountIds.add(element.pkey)
            }
            val uniqueAccounts: MutableSet<String?> = HashSet()
            val filteredAccounts: List<OtpAccount> = newAccounts.filter {
                uniqueAccounts.add(it.pkey)
            }
            val finalAccounts: List<OtpAccount> = filteredAccounts.filter {
                !existingAccountIds.contains(it.pkey)
            }
            for (account: OtpAccount in finalAccounts) {
                if (account is DuoAccount) {
                    // The cached bytes are taken and cleared under the account's own monitor, so
                    // they are used once and not kept on the account.
                    val logoBytes: ByteArray? = synchronized(lock = account) {
                        val oldLogo: ByteArray? = account.cachedLogo
                        account.cachedLogo = null
                        oldLogo
                    }
                    this.applyLogo(account, logoBytes)
                } else if (account is ThirdPartyAccount) {
                    this.loadAccountLogo(account)
                }

                this.accountList.add(account)
            }
            this.saveAccounts(updateState = true)
        }
    }

    /**
     * Assigns code generators to third-party accounts whose pkey is a map key and whose
     * otpGenerator is null. Existing generators are left untouched. It saves even when nothing
     * changed.
     */
    override fun updateLogos(codeGeneratorByAccountId: Map<String, OtpGenerator>) = synchronized(
        lock = this,
        block = {
            val accountsToUpdate: List<ThirdPartyAccount> = this.accountList.filter {
                codeGeneratorByAccountId.keys.contains(element = it.pkey) && it is ThirdPartyAccount
            }.map { it as ThirdPartyAccount }

            for (account: ThirdPartyAccount in accountsToUpdate) {
                if (account.otpGenerator != null) {
                    Analytics.d()
                } else {
                    val newGenerator: OtpGenerator? = codeGeneratorByAccountId.get(key = account.pkey)
                    account.otpGenerator = newGenerator
                    Analytics.e()
                }
            }
            this.saveAccounts(updateState = true)
        }
    )

    /**
     * The given accounts go first in their given order, then the rest in their current order.
     * intersect drops duplicates and accounts not in the store. Example: stored [A, B, C, D] with
     * input [C, A, X] gives [C, A, B, D]. An empty input leaves the order unchanged.
     */
    override fun reorderAccounts(reorderedAccounts: List<OtpAccount>) = synchronized(
        lock = this,
        block = {
            val reorderedAccountsSet: Set<OtpAccount> = reorderedAccounts.toSet()
            val reordered: MutableList<OtpAccount> = reorderedAccounts.intersect(
                other = this.accountList
            ).toMutableList()
            val remainingAccounts: List<OtpAccount> = if (reorderedAccountsSet.isEmpty()) {
                this.accountList.toList()
            } else {
                this.accountList.filter {
                    !reorderedAccountsSet.contains(element = it)
                }
            }

            reordered.addAll(remainingAccounts)
            this.accountList = CopyOnWriteArrayList(reordered)
            this.saveAccounts(updateState = true)
        }
    )

    /**
     * Does nothing without both bytes and a pkey. Otherwise it decodes with decodeSampledBitmap at
     * 304 by 304 and stores the saved Uri on the account. An IOException leaves the old Uri in
     * place.
     */
    private fun applyLogo(account: DuoAccount, logoBytes: ByteArray?) {
        val accountKey: String? = account.pkey

        if (logoBytes != null && accountKey != null) {
            try {
                val decodedInput: ByteArrayInputStream = logoBytes.inputStream()
                val decodedBitmap: Bitmap = decodedInput.use {
                    AppUtils.decodeSampledBitmap(it, 304, 304)
                }

                val logoUri: Uri = this.logoStorage.saveLogo(decodedBitmap, accountKey)

                account.setLogoUri(logoUri)
            } catch (e: IOException) {
                Analytics.d(accountKey)
            }
        }
    }

    /**
     * Only an existing logo Uri whose last segment ends in .png is regenerated from the label.
     * cardAccentColor is used as the text color only for custom service labels. An IOException
     * keeps the old Uri.
     */
    private fun loadAccountLogo(account: ThirdPartyAccount) {
        val logoUri: Uri? = account.getLogoUri()
        val accountKey = account.pkey

        // Check if the account has a logo URI
        logoUri?.let {
            val path: String? = it.getLastPathSegment()

            // Check if the path is not null and ends with '.png'
            path?.let {
                if (path.endsWith(suffix = ".png")) {
                    try {
                        val accentColor: Int? = if (account.serviceTypeLabel.isCustomLabel) account.cardAccentColor else null
                        val label: String = account.label
                        val logoBitmap: Bitmap = logoCreator.createLogo(name = label, textColor = accentColor)

                        val newLogoUri: Uri = this.logoStorage.saveLogo(logoBitmap, accountKey)
                        account.setLogoUri(newLogoUri)
                    } catch (e: IOException) {
                        Analytics.d()
                    }
                }
            }
        }
    }

    /**
     * The main file is written before the backup. An IOException propagates, which skips the
     * remaining write and the snapshot. A snapshot is published only after both writes succeed,
     * and only when updateState is true.
     */
    override fun saveAccounts(updateState: Boolean) {
        synchronized(lock = this) {
            val serialized: String = this.accountSerializer.gson.toJson(this.accountList)
            this.writeFile(serialized, atomicFile = this.accountsFile)
            synchronized(
                lock = this,
                block = {
                    val backupSerialized: String = this.accountSerializer.backupGson.toJson(this.accountList)
                    this.writeFile(backupSerialized, atomicFile = this.accountsBackupFile)
                }
            )
            if (updateState) {
                this.accountsState.value = AccountsSnapshot(this.accounts)
            }
        }
    }

    /**
     * When accountsToMap yields an empty map, nothing is written and the file keeps its old
     * contents.
     */
    override fun writeFilteredAccounts(file: AtomicFile) = synchronized(
        lock = this,
        block = {
            val accountMap = AccountSerializer.accountsToMap(this.accountList)

            val serializedData: String? = if (accountMap.isEmpty()) {
                null
            } else {
                this.accountSerializer.gson.toJson(accountMap)
            }

            if (serializedData != null) {
                this.writeFile(serializedData, atomicFile = file)
            }
        }
    )

    /**
     * Serialization runs outside the monitor; only writeFile takes it. A null result from
     * serialize writes nothing.
     */
    override suspend fun writeAccountsTo(targetFile: AtomicFile) {
        val serializedData: String? = accountSerializer.serialize(accounts = accountList)
        serializedData?.let {
            writeFile(
                data = it, atomicFile = targetFile
            )
        }
    }

    override fun getAccountsFlow(): Flow<AccountsSnapshot> {
        return accountsFlow
    }

    /**
     * finishWrite commits the temporary file. On an IOException, failWrite discards it so the
     * previous file stays, and the exception is rethrown. Callers that already hold the monitor
     * re-enter it.
     */
    fun writeFile(data: String, atomicFile: AtomicFile) {
        synchronized(lock = this) {
            var fos: FileOutputStream? = null

            try {
                fos = atomicFile.startWrite()
                val dataBytes: ByteArray = data.toByteArray(charset = Charsets.UTF_8)
                fos.write(dataBytes)
                atomicFile.finishWrite(fos)
            } catch (e: IOException) {
                atomicFile.failWrite(fos)
                throw e
            } finally {
                fos?.close()
            }
        }
    }
}
