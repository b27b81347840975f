/*
 * Runs one add-account attempt for the item held by the view model and turns the outcome into an
 * event on viewModel.eventChannel. invoke picks the creation path by the kind of
 * addAccountListItem: Duo items go through viewModel.createAccount under a progress dialog, and
 * third-party and reactivation items call accountCreator inside runCatching. On success it marks
 * an account of that type as added in the enrollment settings and chooses the next screen. On
 * failure it builds an ErrorDialogData whose text depends on the item kind.
 */
package com.welsarix.duomobile.ui.add_account

import accounts.DuoAccount
import accounts.ThirdPartyAccount
import app.addaccount.scan.AddAccountViewModel
import app.addaccount.scan.NavigationLambda
import androidx.navigation.NavDirections
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duomobile.R
import app.nav.args.ActionToEditAccount
import app.nav.args.ActionFactoriesKt
import app.nav.args.ActionToAccountNameInstructions
import app.error.ErrorDialogData
import app.accountlist2.NavigateToDirections
import io.AccountsLogger
import app.keystore.KeyGenerationException
import app.push2.ErrorResult
import app.push2.SuccessResult

/**
 * pkey is passed as the first argument to every creation call; the item kind, the creator, the
 * settings and the event channel all come from viewModel.
 */
class AddAccountCoroutine(
    private val viewModel: AddAccountViewModel,
    private val pkey: String
) {
    /**
     * Invoked as coroutine(); it publishes exactly one event per call, either a navigation or an
     * error dialog.
     */
    suspend operator fun invoke() {
        val listItem = viewModel.addAccountListItem
        val result = when (listItem) {
            is AddAccountListItem.Duo -> {
                viewModel.navigateToId(R.string.adding_account_dialog_title)
                // Unlike the third-party branches, this call is not wrapped in runCatching, and
                // its result is used as is. The loading dialog is taken down only after it returns.
                viewModel.createAccount(pkey, listItem.isNewAccount).also {
                    viewModel.hideProgress()
                }
            }
            is AddAccountListItem.ThirdParty -> {
                val serviceType = listItem.serviceType
                // runCatching turns any Throwable from the creator into ErrorResult, so
                // third-party failures reach the error branch instead of propagating.
                runCatching {
                    SuccessResult(
                        viewModel.accountCreator.addThirdPartyAccount(pkey, serviceType)
                    )
                }.getOrElse { ErrorResult<Any>(it) }
            }
            is AddAccountListItem.ReactivateThirdParty -> {
                val accountPkey = listItem.pkey
                // The item is read again and cast to ReactivateThirdParty; the casts rely on it
                // still being the item matched by the when above.
                val shared = viewModel.addAccountListItem
                val name = shared.name
                val iconUri = (shared as AddAccountListItem.ReactivateThirdParty).iconUri
                val serviceTypeLabel = (shared as AddAccountListItem.ReactivateThirdParty).serviceTypeLabel
                // addFromSource receives both this class's pkey and the item's own pkey as
                // separate arguments.
                runCatching {
                    SuccessResult(
                        viewModel.accountCreator.addFromSource(
                            pkey,
                            accountPkey,
                            name,
                            iconUri,
                            serviceTypeLabel
                        )
                    )
                }.getOrElse { ErrorResult<Any>(it) }
            }
        }
        when (result) {
            is SuccessResult<*> -> {
                // Fully qualified because the imported OtpAccount is the duokit type, used below
                // only for AccountType.
                val account = result.data as accounts.OtpAccount
                // From now on an account of this type is not the first.
                val settings = viewModel.enrollmentSettings
                (if (account is DuoAccount) settings.hasAddedDuoAccountSetting else settings.hasAddedThirdPartyAccountSetting).setValue(true)
                // Example: a DuoAccount with isRestoreEnabled true skips the name-instructions
                // screen and goes to ActionToEditAccount(pkey, false). A ThirdPartyAccount goes to
                // the how-it-works screen only when enrollment is off.
                val destination: NavDirections =
                    if (account is ThirdPartyAccount && !viewModel.isEnrollmentEnabled) {
                        ActionFactoriesKt.showThirdPartyHowItWorksAction(account.pkey, OtpAccount.AccountType.THIRD_PARTY_ACCOUNT)
                    } else if (account is DuoAccount && !viewModel.isRestoreEnabled) {
                        ActionToAccountNameInstructions(account.pkey, OtpAccount.AccountType.DUO_ACCOUNT)
                    } else {
                        ActionToEditAccount(account.pkey, false)
                    }
                // Assigning value replaces any event still held by the channel.
                viewModel.eventChannel.value = NavigateToDirections(destination, 2)
            }
            is ErrorResult<*> -> {
                val throwable = result.throwable
                val errorDialogFactory = viewModel.errorMessageMapper
                // The dialog text follows the item the view model holds at this point, not the
                // result type.
                val errorMessage = when (viewModel.addAccountListItem) {
                    is AddAccountListItem.Duo -> {
                        AccountsLogger.d()
                        val context = errorDialogFactory.context
                        // Only a key-generation failure gets a dialog with a link address and
                        // label; other Duo failures pass null for both.
                        if (throwable is KeyGenerationException) {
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
                // The error dialog is sent through the same channel as successful navigation.
                viewModel.eventChannel.value = NavigationLambda(errorMessage, 0)
            }
        }
    }
}
