/*
 * Lets the user type the backup password during a third-party restore, with a view model built
 * from the application's component. Navigation arguments seed the view model's retry and
 * pass-offer flags. Button clicks, navigation results and the view model's LiveData streams are
 * all forwarded to EnterPasswordClickListener or EnterPasswordConfirmAction, each paired with an
 * integer selector. submitPassword hides the keyboard, clears the error and checks the text with
 * the view model's validator. Only if the check passes does it launch retryPassword in the view
 * model's scope.
 */
package com.welsarix.duomobile.ui.restore.thirdparty

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs

import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.restore.thirdparty.EnterPasswordBindingFactory
import app.restore.thirdparty.EnterPasswordClickListener
import app.restore.thirdparty.EnterPasswordConfirmAction
import app.restore.thirdparty.ThirdPartyEnterPasswordFragmentArgs
import app.restore.thirdparty.ThirdPartyRestoreViewModel
import app.restore.thirdparty.retryPassword
import app.ui.binding.Fragment3prEnterPasswordBinding
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import com.welsarix.duomobile.ui.push_os_logon.NavResultProvider
import kotlinx.coroutines.launch
import pelrozo.DriveBackupProvider
import pelrozo.NormalizedText

/**
 * Fragment for entering password during Third Party Restore
 */
class ThirdPartyEnterPasswordFragment(
    private val navResultProvider: NavResultProvider = NavResultProvider()
) :
        BaseViewBindingFragment<Fragment3prEnterPasswordBinding>(),
        ScreenTrackable {

    /**
     * viewModels scopes the view model to this fragment, so the factory runs only when no instance
     * exists yet. The cast throws ClassCastException if the application is any class other than
     * DuoMobileApplication.
     */
    override val presenter: ThirdPartyRestoreViewModel by viewModels {
        viewModelFactory {
            initializer {
                val application = requireActivity().application as DuoMobileApplication
                val component = application.appComponent
                ThirdPartyRestoreViewModel(
                    application,
                    component.restoreDependencies,
                    component.recoveryKeyStore,
                    DriveBackupProvider(),
                    component.duoRestoreRepository,
                    component.backupSettings,
                    component.userPropertyLogger,
                )
            }
        }
    }

    /**
     * navArgs reads the fragment's arguments lazily, on first access, not when the fragment is
     * constructed.
     */
    private val passwordArgs: ThirdPartyEnterPasswordFragmentArgs by navArgs()

    /**
     * The shared factory's generic result is cast to the concrete binding type this fragment
     * expects.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> Fragment3prEnterPasswordBinding =
        { inflater, parent, attach ->
            EnterPasswordBindingFactory.INFLATER.invoke(inflater, parent, attach) as Fragment3prEnterPasswordBinding
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view resets both flags from the navigation
        // arguments and not from earlier view model state.
        getViewModel().canRetry = passwordArgs.duoRestoreSuccess
        getViewModel().canSetPassOffers = passwordArgs.didCreateAccount

        binding!!.accountListBody.setText(R.string.open_account_list_body)
        // One listener class serves all three buttons; the integer (0, 1 or 2) is what tells them
        // apart.
        binding!!.buttonConnect.setOnClickListener(EnterPasswordClickListener(this, 0))
        binding!!.buttonAccountList.setOnClickListener(EnterPasswordClickListener(this, 1))
        binding!!.buttonDelete.setOnClickListener(EnterPasswordClickListener(this, 2))

        // Both results are registered under this destination id and keyed by string;
        // confirm-action selectors 3 and 4 handle the last-attempt and delete-backup answers.
        navResultProvider.newBaseFragment(
            R.id.restore_3pr_enter_password_destination,
            this
        ).onResult("should_make_last_pwd_attempt") { EnterPasswordConfirmAction(this, 3).invoke(it) }
        navResultProvider.newBaseFragment(
            R.id.restore_3pr_enter_password_destination,
            this
        ).onResult("should_delete_backup") { EnterPasswordConfirmAction(this, 4).invoke(it) }

        // Selectors 0 to 2 of EnterPasswordConfirmAction handle the view model's streams, and
        // every observer is bound to the view lifecycle so it stops when the view is destroyed.
        getViewModel().navigationEvents.observe(
            getViewLifecycleOwner(),
            Observer<Any?> { EnterPasswordConfirmAction(this, 0).invoke(it) }
        )

        getViewModel().errorMessage.observe(
            getViewLifecycleOwner(),
            Observer { EnterPasswordConfirmAction(this, 1).invoke(it) }
        )

        // The loading flag is negated before it is passed on, so the action gets true once loading
        // has finished.
        getViewModel().isLoading.observe(
            getViewLifecycleOwner(),
            Observer { EnterPasswordConfirmAction(this, 2).invoke(!it) }
        )

        // Any edit clears the attempts message, so an old message does not stay on screen while
        // the user retypes.
        binding!!.passwordInput.doAfterTextChanged { getViewModel().attemptsMessage.value = null }

        // Every editor action submits, whatever its action id or key event, and returning true
        // marks it as consumed.
        binding!!.passwordInput.setOnEditorActionListener { _, _, _ -> submitPassword(); true }
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ENTER_PASSWORD

    /**
     * The view model is also the screen tracker.
     */
    override fun getScreenTracker(): ScreenTracker = getViewModel()

    override fun handleBackPressed() {
        getViewModel().onBackPressed()
    }

    /**
     * Returns the same instance as presenter.
     */
    fun getViewModel(): ThirdPartyRestoreViewModel = presenter

    fun submitPassword() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireView().windowToken, 0)
        val viewModel = getViewModel()
        // The raw string, not the normalized text, is what retryPassword receives.
        val passwordString = binding!!.passwordInput.text.toString()
        // The click is tracked before validation, so rejected input is counted too.
        viewModel.trackButtonClick(viewModel, "connect", emptyMap())
        val errorMessage = viewModel.mutableErrorMessage
        // Clearing first means an earlier error disappears even when this attempt passes
        // validation.
        errorMessage.setValue(null)
        val input = NormalizedText(passwordString)
        // The same normalized text is passed as both arguments; on rejection the hint is shown as
        // the error and nothing is launched.
        if (!viewModel.passwordValidator.accept(input, input)) {
            errorMessage.setValue(
                resources.getString(R.string.third_party_restore_set_password_hint)
            )
            return
        }
        // Launched in viewModelScope, so the retry belongs to the view model rather than to this
        // view.
        viewModel.viewModelScope.launch { viewModel.retryPassword(passwordString) }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
