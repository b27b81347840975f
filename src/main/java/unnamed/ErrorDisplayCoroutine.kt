/*
 * Runs one of four view-model coroutine bodies, chosen by kind. Kind 0 forwards the repository's
 * update stream, 1 cancels the current request and shows a mapped error or idle, 2 refreshes the
 * request and then dismisses or removes it, and any other value reloads it. Each branch reads the
 * account, request id and repository from the owning RequestViewModel, and the repository must be
 * a RequestRepositoryImpl.
 */
package unnamed

import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import kotlinx.coroutines.CoroutineScope

internal class ErrorDisplayCoroutine(
    private val owner: RequestViewModel,
    private val kind: Int
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                // Never completes: keeps forwarding request updates to the view model
                (owner.repository as RequestRepositoryImpl).updates.stream
                    .collect(StateCollector(owner, 17))
            }
            1 -> {
                val repository = owner.repository as RequestRepositoryImpl
                // The cancel request carries the CANCELED reason and a null final argument, and it
                // runs against the same request id.
                val result = repository.executeRequest(
                    CancelledRequest(
                        repository,
                        owner.account,
                        owner.requestId,
                        owner.requestToken,
                        CancelReason.CANCELED,
                        null
                    ),
                    owner.requestId
                )
                // Only a Failure result produces an error state with the mapped title and message;
                // any other result resets the UI to idle.
                val state = if (result is Failure) {
                    val value: NavigatableErrorMessage = owner.errorMessageMapper.toErrorMessage(result.error)
                    ErrorDisplayState(value.title, value.message)
                } else {
                    LoadStateIdle
                }
                owner.uiState.value = state
                Unit
            }
            2 -> {
                val inquiryDataFuture = owner.refreshRequest()
                // Success syncs account state and emits a dismiss event. Failure resets account
                // state, removes the request from the repository and shows loading.
                when (inquiryDataFuture) {
                    is PageResultSuccess -> {
                        inquiryDataFuture.toString()
                        AccountsState.sync()
                        owner.dismissEvents.send(Unit)
                        Unit
                    }
                    is Failure -> {
                        AccountsState.reset()
                        val deleteNextPage = owner.repository as RequestRepositoryImpl
                        deleteNextPage.removeRequest(owner.requestId)
                        owner.uiState.value = LoadStateLoading
                        Unit
                    }
                    else -> {
                        // A result that is neither a success nor a failure throws here instead of
                        // falling through.
                        Assertions.throwNoWhenBranchMatched()
                        null
                    }
                }
            }

            else -> {
                (owner.repository as RequestRepositoryImpl).loadRequest(
                    owner.account,
                    owner.requestId
                )
            }
        }
    }
}
