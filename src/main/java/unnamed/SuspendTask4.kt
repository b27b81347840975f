/*
 * Runs one of three suspend tasks selected by stage. primary, secondary and extra are cast to
 * types that depend on the stage, and enabled steers a choice in each. Stage 0 activates an
 * account from a URL, stage 1 decrypts a string with a stored key, and any other stage forwards a
 * pending entry.
 */
package unnamed

internal class SuspendTask4(
    private val stage: Int,
    private val enabled: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?,
) {

    suspend fun run(): Any? {
        when (stage) {
            0 -> {
                return run_stage_0()
            }
            1 -> {
                return run_stage_1()
            }
            else -> {
                return run_stage_2()
            }
        }
    }

    private suspend fun run_stage_0(): Any? {
        val creator = primary as ActivationCreator
        val activationUrl = secondary as ActivationUrl
        val coroutineState = extra as ActivationOptions
        // started stays true through the activation and is cleared once a success or a failure has
        // been handled.
        creator.started.set(true)
        val activationContext = creator.policy.resolve()
        val result = (creator.tokenFactory as DefaultTokenFactory).activate(activationUrl, activationContext)
        when (result) {
            is PageResultSuccess -> {
                val account = (result as PageResultSuccess).value as DuoAccount
                val index = account.identifier
                CiStaticFacade.resume()
                // When enabled is true an add event is posted; otherwise an update event is posted
                // for the same account.
                val event: AccountEvent = if (enabled) {
                    AddAccountEvent(coroutineState, account, null, null)
                } else {
                    UpdateAccountEvent(account, coroutineState)
                }
                creator.eventBus.post(event)
            }

            is Failure -> {
                CiStaticFacade.stop()
            }

            else -> {
                Assertions.unreachable()
                return null
            }
        }
        creator.started.set(false)
        return result
    }

    private suspend fun run_stage_1(): Any? {
        val properties = extra as String
        val encryptionKey = secondary as EncryptionKey
        val decryptor = primary as Decryptor
        // Decryption uses the key loaded from the key store by material and alias. On any
        // exception a fallback task runs on the decryptor's dispatcher instead. A non-null
        // fallback result causes the stored key to be deleted and is returned in place of a
        // CipherPayload.
        return try {
            val plaintext =
                Decryptor.decrypt(decryptor, properties, decryptor.keyStore.loadKey(encryptionKey.material, encryptionKey.alias), enabled)
            CipherPayload(plaintext, encryptionKey)
        } catch (e: Exception) {
            val recovered = CoroutineLauncher.runOn(decryptor.dispatcher, DecryptFallbackTask(decryptor, enabled, properties, null))
            if (recovered != null) {
                decryptor.keyStore.deleteKey(encryptionKey.alias)
            }
            recovered
        }
    }

    private suspend fun run_stage_2(): Any? {
        val sink = secondary as EventSink
        val state = extra as EventSource?
        val value = sink.value as PendingEntry?
        if (value != null) {
            val converter = if (enabled) {
                AcceptedEntry(value)
            } else {
                DeclinedEntry(value)
            }
            if (state != null) {
                state.emit(converter)
            }
            // Clearing the sink stops the same entry from being forwarded again.
            sink.value = null
        }
        return Unit
    }
}
