/*
 * Each stage works on the presenter with the given password hash. Stage 0 restores with the shared
 * restore password on the repository's dispatcher, stage 1 verifies the password, and any other
 * stage chooses by the password policy count.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Runs one of three presenter tasks, picked by [stage].
class SuspendTaskLambda(
    val viewModel: BackupSettingsPresenter,
    val trustedPasswordHash: String,
    val stage: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (stage) {
            0 -> {
                // The shared instance is read under a lock on the holder class; with no instance
                // the restore returns GENERIC_ERROR without calling the repository.
                val restorePassword = synchronized(SharedInstanceHolder::class.java) {
                    SharedInstanceHolder.instance
                } ?: return RestoreStatus.GENERIC_ERROR
                val repository = viewModel.restoreRepository
                val request = PasswordRequest(trustedPasswordHash)
                val status = withContext(
                    repository.dispatcher,
                    ContextTask(repository, restorePassword, request, 3),
                ) as RestoreStatus?
                return status ?: RestoreStatus.GENERIC_ERROR
            }
            1 -> viewModel.verifyPassword(trustedPasswordHash)
            else -> {
                val count = viewModel.passwordPolicy.count()
                // Counts 2 through 6 verify the password, and a count of 1 opens a session
                // instead. Any other count, such as 0 or 7, is reported and returns null rather
                // than Unit.
                if (count in 2..6) {
                    viewModel.verifyPassword(trustedPasswordHash)
                } else {
                    if (count != 1) {
                        InvalidState.report()
                        return null
                    }
                    viewModel.sessionStore.open(SessionRequest(9))
                }
            }
        }
        return Unit
    }
}
