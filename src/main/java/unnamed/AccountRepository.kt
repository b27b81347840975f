/*
 * Keeps an in-memory list of accounts, loaded from a JSON file at construction, and rewrites both
 * the main file and the backup file after each change. Mutating methods edit the list under the
 * instance lock and then call save. save serializes the list with two different Gson setups and
 * can push a fresh unmodifiable view into the observable state behind accountsProvider. Readers
 * get either unmodifiable views of the list or filtered copies by account subtype.
 */
package unnamed

import android.net.Uri
import android.util.AtomicFile
import com.google.gson.reflect.TypeToken
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Loads, caches, saves, and merges accounts. The repository handles all storage details
 * associated with the file.
 *
 * The accounts provider is updated with every mutating call.
 */
internal class AccountRepository(
    private val accountsFile: AtomicFile,
    private val backupFile: AtomicFile,
    private val imageStore: ImageStore,
    private val bitmapLoader: BitmapLoader,
    private val codec: AccountCodec,
) {
    private val imageCache = BitmapDecoder(5)
    private var accounts = CopyOnWriteArrayList<Account2>()
    /**
     * Property initializers run before init, so the state first holds the still-empty list; init
     * then publishes the loaded one.
     */
    private val accountsState: AccountsState = BehaviorAccountsState(AccountsUpdate(accounts = getAccounts()))
    val accountsProvider = FlowWrapper(ReadOnlyAccountsState(accountsState), 4)

    init {
        accounts = loadAccounts()
        accountsState.update(null, AccountsUpdate(accounts = getAccounts()))
    }

    /**
     * Blank file content or a null Gson result yields an empty list. IOException and
     * StorageException call RecoveryKey.stop and also yield an empty list, while any other
     * exception propagates out of the constructor.
     */
    private fun loadAccounts(): CopyOnWriteArrayList<Account2> {
        return try {
            val bytes = accountsFile.readFully()
            val json = bytes.toString(Charsets.UTF_8)
            if (json.isNotEmpty()) {
                CopyOnWriteArrayList(
                    codec.gson.fromJson<List<Account2>>(json, object : TypeToken<List<Account2>>() {}.type)
                        ?: emptyList(),
                )
            } else {
                CopyOnWriteArrayList()
            }
        } catch (e: Exception) {
            when (e) {
                is IOException, is StorageException -> {
                    RecoveryKey.stop()
                    CopyOnWriteArrayList()
                }
                else -> throw e
            }
        }
    }

    @Synchronized
    fun upsertAccount(account: Account2) {
        // A non-DuoAccount equal to a stored one is skipped without saving, but a DuoAccount is
        // always rewritten.
        if (account !is DuoAccount && account in accounts) return
        val id = account.id
        val i = accounts.indexOfFirst { it.id == id }
        // Replacing at the found index keeps the list order; an unknown id is appended at the end.
        if (i != -1) {
            val oldAccount = accounts[i]
            // The stored logo path carries over to the replacement unless the new account is an
            // OfflineAccount or the old one has no image URI.
            if (!oldAccount.imageUri.isNullOrEmpty() && account !is OfflineAccount) {
                account.setImage(oldAccount.logoPath())
            }
            accounts[i] = account
            save(true)
        } else {
            accounts.add(account)
            save(true)
        }
    }

    @Synchronized
    fun findAccountById(id: String): Account2? = accounts.firstOrNull { it.id == id }

    @Synchronized
    fun getAccounts(): List<Account2> = Collections.unmodifiableList(accounts)

    @Synchronized
    fun findImageAccount(id: String): DuoAccount? =
        getImageAccounts().firstOrNull { it.id == id }

    @Synchronized
    fun getImageAccounts(): List<DuoAccount> =
        Collections.unmodifiableList(
            CopyOnWriteArrayList(accounts.filterIsInstance<DuoAccount>()),
        )

    @Synchronized
    fun getTextAccounts(): List<OfflineAccount> =
        Collections.unmodifiableList(
            CopyOnWriteArrayList(accounts.filterIsInstance<OfflineAccount>()),
        )

    @Synchronized
    fun getUriAccounts(): List<ThirdPartyAccount> =
        Collections.unmodifiableList(
            CopyOnWriteArrayList(accounts.filterIsInstance<ThirdPartyAccount>()),
        )

    /** Keeps the given accounts that are already stored, followed by the other stored accounts. */
    @Synchronized
    fun addAccounts(list: ArrayList<Account2>) {
        // Example: stored [A, B, C] and given [C, X, A] give [C, A, B]. Given accounts that are
        // not already stored, like X, are dropped, and the given order comes first.
        val result = ArrayList(list.intersect(accounts))
        result.addAll(accounts.minus(list.toSet()))
        accounts = CopyOnWriteArrayList(result)
        save(true)
    }

    /** Filter redundant account ids. */
    @Synchronized
    fun mergeAccounts(list: List<Account2>) {
        val accountIds = ArrayList(accounts.map { it.id })
        // The first entry per id wins, and ids that are already stored are ignored.
        val newAccounts = list.distinctBy { it.id }
            .filter { !accountIds.contains(it.id) }
        newAccounts.forEach { account ->
            when (account) {
                is DuoAccount -> {
                    val imageBytes: ByteArray?
                    synchronized(account) {
                        imageBytes = account.cachedBytes
                        account.cachedBytes = null
                    }
                    val accountId: String? = account.id
                    if (imageBytes != null && accountId != null) {
                        try {
                            val bitmap = imageCache.decode(imageBytes)
                            if (bitmap != null) {
                                val imageUri = imageStore.storeImage(accountId, bitmap)
                                account.setLogo(imageUri)
                            }
                        } catch (e: IOException) {
                            RecoveryKey.stop()
                        }
                    }
                }
                is ThirdPartyAccount -> loadImageFromUri(account)
            }
            accounts.add(account)
        }
        // Saves and notifies even when nothing new was added.
        save(true)
    }

    /**
     * Runs without the instance lock. Only URIs whose last path segment ends in ".png" with
     * exactly that case are processed, and the resource id is passed only when the service label
     * allows showing a logo.
     */
    fun loadImageFromUri(account: ThirdPartyAccount) {
        val uri: Uri? = account.uri()
        val accountId = account.id
        if (uri != null) {
            val path = uri.lastPathSegment
            if (path != null && path.endsWith(".png", false)) {
                try {
                    val resourceId = when {
                        account.serviceTypeLabel.showLogo -> account.logoResourceId
                        else -> null
                    }
                    val logoPath = account.logoPath()
                    val bitmap = bitmapLoader.load(resourceId, logoPath)
                    account.setLogo(imageStore.storeImage(accountId, bitmap))
                } catch (e: IOException) {
                    RecoveryKey.stop()
                }
            }
        }
    }

    /** Filter error states and apply account states. */
    @Synchronized
    fun applyAccountStates(map: Map<String, AccountState?>) {
        // Only ThirdPartyAccount entries whose id is a key are touched; a key mapped to null
        // clears that account's state.
        val updatedAccounts = accounts.filter { account ->
            map.keys.contains(account.id) && account is ThirdPartyAccount
        }
        updatedAccounts.forEach { account ->
            if (account.error() != null) {
                RecoveryKey.flush()
                return@forEach
            }
            account.accountState = map[account.id]
            RecoveryKey.resume()
        }
        save(true)
    }

    fun save(notifyObservers: Boolean) {
        synchronized(this) {
            val accountsData = codec.gson.toJson(accounts)
            writeFile(accountsFile, accountsData)
            val backupData = codec.backupGson.toJson(accounts)
            writeFile(backupFile, backupData)
            if (notifyObservers) {
                accountsState.update(null, AccountsUpdate(accounts = getAccounts()))
            }
        }
    }

    /**
     * Not synchronized. Returns null when the codec extracts nothing; otherwise it writes the
     * first part of the pair to the file and returns the second.
     */
    suspend fun loadSnapshot(file: AtomicFile): Set<String>? {
        val pair = codec.extractImages(accounts) ?: return null
        writeFile(file, pair.first)
        return pair.second
    }

    @Synchronized
    fun writeFile(file: AtomicFile, str: String) {
        // finishWrite commits the new content to the file, while on IOException failWrite discards
        // the partial write before the exception is rethrown.
        val out: FileOutputStream = file.startWrite()
        try {
            out.write(str.toByteArray(Charsets.UTF_8))
            file.finishWrite(out)
        } catch (e: IOException) {
            file.failWrite(out)
            throw e
        } finally {
            out.close()
        }
    }
}
