/*
 * Keeps per-account secret values encrypted on a StoredAccount. saveSecret encrypts with the
 * account's key handle, or through a key-creating task when there is none, then writes the key
 * material and ciphertext into the account and notifies the repository. readSecret decrypts a
 * single entry. deleteSecrets first runs a decryptor task with the account's key handle and then a
 * task of its own. Crypto tasks run on the decryptor's dispatcher and the repository task on the
 * worker dispatcher, and the suspending methods keep their progress in a frame so they can resume
 * after each step.
 */
package unnamed

import java.util.HashMap
import java.util.Map

/** Stores and reads encrypted per-account secrets. */
class InquiryTokenRepository {
    @JvmField val accountRepository: AccountRepository
    @JvmField val decryptor: Decryptor
    @JvmField val driveAccountManager: DriveAccountManager2
    @JvmField val sessionConfig: ZeroArgConfig
    /**
     * Dispatcher for tasks that run against this repository itself; the constructor sets it to the
     * shared worker dispatcher.
     */
    @JvmField val dispatcher: CoroutineDispatcher4

    constructor(
        accountRepository: AccountRepository,
        decryptor: Decryptor,
        driveAccountManager: DriveAccountManager2,
        sessionConfig: ZeroArgConfig
    ) {
        val defaultDispatcher = DispatcherRegistry.standard
        val workerDispatcher = WorkerDispatcher.shared
        this.accountRepository = accountRepository
        this.decryptor = decryptor
        this.driveAccountManager = driveAccountManager
        this.sessionConfig = sessionConfig
        this.dispatcher = workerDispatcher
    }

    fun deleteSecrets(account: StoredAccount, continuation: Continuation3): Any? {
        val frame: DeleteSecretsContinuation
        // A frame of this method with the top bit of label set is being resumed, so the bit is
        // cleared and the frame reused; any other continuation is wrapped in a new frame.
        if (continuation is DeleteSecretsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = DeleteSecretsContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        val unit = UnitResult.INSTANCE
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        var target: StoredAccount? = account
        // Label 0 starts, label 1 resumes after the decryptor task, and label 2 resumes after the
        // repository task.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    // A failed result at label 2 is swallowed, as the catch below also does, so
                    // deleteSecrets returns Unit even when the second task fails.
                    try {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    } catch (e: Throwable) {
                        return unit
                    }
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = frame.account
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val keyHandle = DriveAccountManager2.keyHandleFor(account)
            // Without a key handle the decryptor step is skipped and control falls straight
            // through to the second task with the original account.
            if (keyHandle != null) {
                // The account is kept in the frame because target is read back from it on a label
                // 1 resume.
                frame.account = account
                frame.label = 1
                val crypto = this.decryptor
                result = CoroutineLauncher.runOn(crypto.dispatcher, SuspendTask(crypto, keyHandle, null, 18), frame)
                if (result === suspended) {
                    return suspended
                }
            }
        }
        try {
            // The account is dropped from the frame before the second task, which receives it
            // directly.
            frame.account = null
            frame.label = 2
            val outcome = CoroutineLauncher.runOn(dispatcher, SuspendTask(this, target, null, 22), frame)
            // Any outcome that is not the suspension marker is replaced by Unit, so the task's own
            // return value is not passed to the caller.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
            return unit
        } catch (e: Throwable) {
            // Failures while clearing are ignored.
        }
        return unit
    }

    /**
     * Has no frame of its own: the decryption task resumes the caller's continuation directly, so
     * the return here is either the suspension marker or the decrypted string.
     */
    fun readSecret(account: StoredAccount, id: String?, continuation: Continuation3): Any? {
        val entry = account.entryFor(id)
        val keyHandle = DriveAccountManager2.keyHandleFor(account)
        val value: String?
        if (entry != null) {
            value = entry.value
        } else {
            value = null
        }
        // Decryption runs only when the entry has a value that is not blank and the account has a
        // key handle; otherwise null is returned without suspending.
        val encrypted: EncryptedEntry?
        if (value != null && !StringsUtil.isBlank(value) && keyHandle != null) {
            encrypted = EncryptedEntry(entry, keyHandle)
        } else {
            encrypted = null
        }
        if (encrypted != null) {
            val crypto = this.decryptor
            val result = CoroutineLauncher.runOn(crypto.dispatcher, SuspendTask(crypto, encrypted, null, 17), continuation)
            if (result === CoroutineMarkers.COROUTINE_SUSPENDED) {
                return result
            }
            return result as String?
        }
        return null
    }

    fun saveSecret(account: StoredAccount, value: String?, key: String, continuation: Continuation3): Any? {
        val frame: SaveSecretContinuation
        if (continuation is SaveSecretContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = SaveSecretContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        // target and entryKey start as the arguments and are reloaded from the frame on a label 1
        // resume.
        var target: StoredAccount = account
        var entryKey: String = key
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            entryKey = frame.key
            target = frame.account
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val keyHandle = DriveAccountManager2.keyHandleFor(target)
            // isEnabled is read once, before the task runs, and passed into it.
            val enabled = sessionConfig.isEnabled()
            frame.account = target
            frame.key = entryKey
            frame.label = 1
            val crypto = this.decryptor
            val cryptoDispatcher = crypto.dispatcher
            // The task depends on whether the account has a key handle: CreateKeyTask when it has
            // none, EncryptTask when it has one. Both receive value and enabled.
            result = if (keyHandle == null) {
                CoroutineLauncher.runOn(cryptoDispatcher, CreateKeyTask(crypto, enabled, value, null), frame)
            } else {
                CoroutineLauncher.runOn(cryptoDispatcher, EncryptTask(crypto, keyHandle, value, enabled, null), frame)
            }
            val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // A null result leaves the account unchanged and sends no change notification.
        val encrypted = result as EncryptedEntry?
        if (encrypted != null) {
            val keyHandle = encrypted.key
            // Key alias and key data are copied from the returned entry, replacing whatever the
            // account held before.
            target.keyAlias = keyHandle.keyAlias
            target.keyData = keyHandle.keyData
            val record = encrypted.record
            val values = target.encryptedValues
            if (values == null) {
                // Map.of returns an immutable map, so it is copied into a HashMap so that later
                // saves can put into it.
                target.encryptedValues = HashMap(Map.of(entryKey, record.value))
            } else {
                values.put(entryKey, record.value)
            }
            val version = record.version
            if (version != null) {
                // A version is written only when the record has one; otherwise any version already
                // stored under the key is left as is.
                target.valueVersions.put(entryKey, version)
            }
            accountRepository.notifyChanged(false)
        }
        return UnitResult.INSTANCE
    }
}
