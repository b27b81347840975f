package com.welsarix.duomobile.ui.add_account

import accounts.DuoAccount
import accounts.ThirdPartyAccount
import addaccount.AddAccountViewModel
import app.addaccount.scan.NavigationLambda
import androidx.navigation.NavDirections
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.showLoadingDialog
import app.nav.args.ActionToEditAccount
import app.nav.args.ToAccountNameInstructionsAction
import directions.thirdPartyEnrollmentAction
import app.error.ErrorDialogData
import app.accountlist2.NavigateToDirections
import io.AccountsLogger
import keystore.KeyGenerationException
import app.push2.ErrorResult
import app.push2.SuccessResult

/**
 * Adds or reactivates the account described by addAccountListItem, using pkey. It then emits
 * exactly one event: a navigation onward on success, or an error dialog on failure.
 */
class AddAccountCoroutine(
    private val viewModel: AddAccountViewModel,
    private val pkey: String
) {
    suspend operator fun invoke() {
        val listItem = viewModel.addAccountListItem
        val result = when (listItem) {
            is AddAccountListItem.Duo -> {
                viewModel.navigateToId(R.string.adding_account_dialog_title)
                // Unlike the third-party branches, this call is not wrapped in runCatching, and
                // its result is used as is. The loading dialog is shown only after it returns.
                viewModel.createAccount(pkey, listItem.isNewAccount).also {
                    viewModel.showLoadingDialog()
                }
            }
            is AddAccountListItem.ThirdParty -> {
                val serviceType = listItem.serviceType
                // Any exception becomes an ErrorResult, so the error branch below handles it
                // instead of the coroutine failing.
                runCatching {
                    SuccessResult(
                        viewModel.accountManager.addThirdPartyAccount(pkey, serviceType)
                    )
                }.getOrElse { ErrorResult(it) }
            }
            is AddAccountListItem.ReactivateThirdParty -> {
                val accountPkey = listItem.pkey
                val shared = viewModel.addAccountListItem
                val name = shared.name
                val iconUri = shared.iconUri
                // name and iconUri come from the base item type, but serviceTypeLabel needs the
                // ReactivateThirdParty cast.
                val serviceTypeLabel = (shared as AddAccountListItem.ReactivateThirdParty).serviceTypeLabel
                runCatching {
                    SuccessResult(
                        viewModel.accountManager.reactivateThirdPartyAccount(
                            pkey,
                            accountPkey,
                            name,
                            iconUri,
                            serviceTypeLabel
                        )
                    )
                }.getOrElse { ErrorResult(it) }
            }
        }
        when (result) {
            is SuccessResult -> {
                val account = result.data
                // A third-party account goes to enrollment when enrollment is disabled. A Duo
                // account goes to the name instructions when restore is disabled. Every other case
                // opens the account editor.
                val destination: NavDirections =
                    if (account is ThirdPartyAccount && !viewModel.isEnrollmentEnabled) {
                        thirdPartyEnrollmentAction(account.pkey, OtpAccount.AccountType.THIRD_PARTY_ACCOUNT)
                    } else if (account is DuoAccount && !viewModel.isRestoreEnabled) {
                        ToAccountNameInstructionsAction(account.pkey, OtpAccount.AccountType.DUO_ACCOUNT)
                    } else {
                        ActionToEditAccount(account.pkey, false)
                    }
                viewModel.eventChannel.m(
                    NavigateToDirections(destination)
                )
            }
            is ErrorResult -> {
                val throwable = result.throwable
                val errorDialogFactory = viewModel.errorDialogFactory
                // The message is chosen by the item type. Only a Duo key generation failure gets
                // its own dialog.
                val errorMessage = when (viewModel.addAccountListItem) {
                    is AddAccountListItem.Duo -> {
                        AccountsLogger.d()
                        val context = errorDialogFactory.context
                        if (throwable is KeyGenerationException) {
                            // This is the only dialog that carries a link address and label. The
                            // other dialogs pass null for both.
                            ErrorDialogData(
                                context.getString(R.string.ERROR_KEY_GENERATION_FAILED_TITLE),
                                context.getString(R.string.ERROR_KEY_GENERATION_FAILED_MSG),
                                context.getString(R.string.error_key_generation_failed_link_address),
                                context.getString(R.string.error_key_generation_failed_link_label)
                            )
                        } else {
                            ErrorDialogData(
                                context.getString(R.string.ACT_FAILED_TITLE),
                                context.getString(R.string.ADD_DUO_ACCOUNT_FAIL),
                                null,
                                null
                            )
                        }
                    }
                    is AddAccountListItem.ThirdParty,
                    is AddAccountListItem.ReactivateThirdParty -> {
                        AccountsLogger.d()
                        val context = errorDialogFactory.context
                        ErrorDialogData(
                            context.getString(R.string.ACT_FAILED_TITLE),
                            context.getString(R.string.activation_manual_third_party_failed_message),
                            null,
                            null
                        )
                    }
                }
                // The failure is reported as a UI event rather than rethrown to the caller.
                viewModel.eventChannel.m(
                    NavigationLambda(errorMessage)
                )
            }
        }
    }
}
