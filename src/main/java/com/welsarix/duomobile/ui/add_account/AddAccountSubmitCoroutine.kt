/*
 * Submits a manually entered activation input for the selected list item and publishes the outcome
 * into the view model's state. The item's type picks the submission path, and each path yields a
 * PageResult, so success and failure are handled once below. Success becomes an account state in
 * accountResult, and failure becomes a titled error message in errorState.
 */
package com.welsarix.duomobile.ui.add_account

import com.welsarix.duokit.model.HelpContent
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage
import unnamed.ErrorTracker
import unnamed.KeyGenerationException
import unnamed.ManualActivationViewModel
import unnamed.PageResult

suspend fun ManualActivationViewModel.AddAccountSubmitCoroutine(input: String) {

    // Submit the input directly (no validation).
    val result = when (val item = listItem) {
        is AddAccountListItem.Duo -> {
            // Only the Duo path toggles the loading flag; the flag is cleared in also once
            // submitActivationCode returns, whatever result it gave.
            mutableLoading.value = true
            submitActivationCode(input, item.isNewAccount).also {
                mutableLoading.value = false
            }
        }

        is AddAccountListItem.ThirdParty -> try {
            // Catching Throwable turns any repository error into a Failure, so it reaches the
            // error mapping below instead of escaping the coroutine.
            PageResult.Success(activationRepository.add(input, item.serviceType))
        } catch (e: Throwable) {
            PageResult.Failure(e)
        }

        is AddAccountListItem.ReactivateThirdParty -> {
            with(item) {
                try {
                    PageResult.Success(
                        activationRepository.reactivate(input, pkey, name, iconUri, serviceTypeLabel),
                    )
                } catch (e: Throwable) {
                    PageResult.Failure(e)
                }
            }
        }
    }

    // Success -> new account screen.
    (result as? PageResult.Success)?.let { (newAccount) ->
        val accountState = accountStore.createAccountState(newAccount, screenLabel)
        // The state is wrapped in a lambda, so observers of accountResult receive a provider of
        // the state rather than the state itself.
        accountResult.value = { accountState }
    }

    // Failure -> translate to ErrorViewModel.
    (result as? PageResult.Failure)?.let { (throwable) ->
        val errorMessage = with(errorMapper.context) {
            when (listItem) {
                is AddAccountListItem.Duo -> {
                    ErrorTracker.onError()
                    // Only Duo failures single out a key generation failure, which gets its own
                    // title, message and help link; any other throwable gets the generic
                    // activation failure text.
                    when (throwable) {
                        is KeyGenerationException -> NavigatableErrorMessage(
                            getString(R.string.ERROR_KEY_GENERATION_FAILED_TITLE),
                            getString(R.string.ERROR_KEY_GENERATION_FAILED_MSG),
                            HelpContent(
                                getString(R.string.error_key_generation_failed_link_label),
                                getString(R.string.error_key_generation_failed_link_address),
                            ),
                        )

                        else -> NavigatableErrorMessage(
                            getString(R.string.ACT_FAILED_TITLE),
                            getString(R.string.ADD_DUO_ACCOUNT_FAIL),
                        )
                    }
                }

                is AddAccountListItem.ThirdParty, is AddAccountListItem.ReactivateThirdParty -> {
                    ErrorTracker.onError()
                    NavigatableErrorMessage(
                        getString(R.string.ACT_FAILED_TITLE),
                        getString(R.string.activation_manual_third_party_failed_message),
                    )
                }
            }
        }

        errorState.value = errorMessage.toErrorViewModel(
            { dismissError() },
            externalLinkLauncher::openUriInBrowser,
        )
    }
}
