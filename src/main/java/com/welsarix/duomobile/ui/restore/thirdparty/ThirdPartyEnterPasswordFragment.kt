package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Bundle
import android.view.View

import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel

import unnamed.ActivityResultHandler
import unnamed.AnalyticsFragment
import unnamed.AnalyticsLabel
import unnamed.AnalyticsViewModel
import unnamed.ArgumentsLazy
import unnamed.ArgumentsProducer
import unnamed.BaseViewModelContainer
import unnamed.ContainsBaseViewModel
import unnamed.CoroutineLauncher
import unnamed.DefaultActivityResultHandler
import unnamed.EditorActionHandler
import unnamed.EnterPasswordCallback
import unnamed.EnterPasswordClickListener
import unnamed.FragmentCallback
import unnamed.FragmentEnrollThirdPartyPasswordBinding
import unnamed.KeyboardUtils
import unnamed.NavResultCallback
import unnamed.NavResultObserver
import unnamed.PasswordInput
import unnamed.ScreenLabelProvider
import unnamed.SubmitPasswordTask
import unnamed.TextWatcherAdapter
import unnamed.ThirdPartyEnterPasswordFragmentArgs
import unnamed.ThirdPartyRestorePasswordViewModel
import unnamed.ToolbarConfig
import unnamed.ToolbarStyle
import unnamed.ValueObserver
import unnamed.ViewModelFactory
import unnamed.ViewModelScopes

/**
 * Fragment for entering password during Third Party Restore
 */
class ThirdPartyEnterPasswordFragment(
    private val navResultProvider: ActivityResultHandler = DefaultActivityResultHandler()
) :
        AnalyticsFragment<FragmentEnrollThirdPartyPasswordBinding>(),
        ContainsBaseViewModel,
        ScreenLabelProvider {

    private val viewModelContainer = BaseViewModelContainer(ThirdPartyRestorePasswordViewModel::class.java)

    private val passwordArgs: ThirdPartyEnterPasswordFragmentArgs by ArgumentsLazy(
        ThirdPartyEnterPasswordFragmentArgs::class,
        ArgumentsProducer(this, 4),
        1
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flags come from the navigation arguments and are set on the view model before any
        // observer below is registered.
        getViewModel().canRetry = passwordArgs.duoRestoreSuccess
        getViewModel().canSetPassOffers = passwordArgs.didCreateAccount

        binding!!.enterPasswordDescription.setText(R.string.open_account_list_body)
        binding!!.enterPasswordForgotAskOrg.setOnClickListener(EnterPasswordClickListener(this, 0))
        binding!!.enterPasswordTry.setOnClickListener(EnterPasswordClickListener(this, 1))
        binding!!.enterPasswordForgot.setOnClickListener(EnterPasswordClickListener(this, 2))

        // Results sent back to this destination under these two keys go to separate handlers. The
        // keys must match what the sender writes.
        NavResultObserver.observeResult(
            this,
            R.id.restore_3pr_enter_password_destination,
            "should_make_last_pwd_attempt",
            NavResultCallback(3, EnterPasswordCallback(this, 2))
        )
        NavResultObserver.observeResult(
            this,
            R.id.restore_3pr_enter_password_destination,
            "should_delete_backup",
            NavResultCallback(3, EnterPasswordCallback(this, 3))
        )

        // These observers are tied to the view lifecycle. They stop when the view is destroyed and
        // are added again on each onViewCreated, so they never stack up on the fragment.
        getViewModel().navigationEvents.observe(
            getViewLifecycleOwner(),
            ValueObserver(19, FragmentCallback(this, 24))
        )

        getViewModel().errorMessage.observe(
            getViewLifecycleOwner(),
            ValueObserver(19, EnterPasswordCallback(this, 0))
        )

        getViewModel().isLoading.observe(
            getViewLifecycleOwner(),
            ValueObserver(19, EnterPasswordCallback(this, 1))
        )

        binding!!.enterPasswordField.addTextChangedListener(TextWatcherAdapter(this, 7))

        binding!!.enterPasswordField.setOnEditorActionListener(EditorActionHandler(this, 3))
    }

    override fun getAnalyticsLabel(): AnalyticsLabel = ScreenLabel.ENTER_PASSWORD

    override fun injectViewModel(factory: ViewModelFactory) {
        viewModelContainer.injectViewModel(factory)
    }

    override fun getAnalyticsViewModel(): AnalyticsViewModel = getViewModel()

    override fun getToolbarConfig(): ToolbarStyle = ToolbarConfig.INSTANCE

    override fun getViewModel(): ThirdPartyRestorePasswordViewModel =
        viewModelContainer.getViewModel() as ThirdPartyRestorePasswordViewModel

    /**
     * Hides the keyboard and clears the old error. Then it either shows the set-password hint for
     * invalid input or starts submission in the view model's scope.
     */
    fun submitPassword() {
        KeyboardUtils.hideKeyboard(this)
        val viewModel = getViewModel()
        // The field is read once, and the same string is both validated and submitted.
        val passwordString = binding!!.enterPasswordField.text.toString()
        viewModel.logEvent(viewModel, "connect", emptyMap())
        val errorMessage = viewModel.mutableErrorMessage
        // Cleared first, so a message from an earlier attempt never stays on screen while a new
        // attempt is checked or submitted.
        errorMessage.setValue(null)
        val input = PasswordInput(passwordString)
        if (!viewModel.passwordValidator.validate(input, input)) {
            // Invalid input stops here: only the hint is shown and no submission task is launched.
            errorMessage.setValue(
                viewModel.context.resources.getString(R.string.third_party_restore_set_password_hint)
            )
            return
        }
        // The task runs in the scope taken from the view model rather than from this view.
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(viewModel),
            null,
            null,
            SubmitPasswordTask(viewModel, passwordString, null, 2),
            3
        )
    }

    override fun getViewModelClass(): Class<*> = viewModelContainer.viewModelClass
}
