/*
 * Builds the recovery-password screen from set_password_fragment and connects its two password
 * fields and its button to SetPasswordViewModel. onCreateView checks every required child view in
 * a fixed order before it makes the binding. onViewCreated then attaches focus listeners, text
 * watchers, the keyboard Done action and the button click, and observes three LiveData values to
 * redraw the button and the two error states. Both Done and the button go through submitPasswords,
 * which hides the keyboard, tracks a "next" click and launches setRecoveryPasswordAndRestoreTokens
 * in the view model's scope. The same view model serves as presenter, screen tracker and back
 * handler.
 */
package com.welsarix.duomobile.ui.restore.thirdparty

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.restore.thirdparty.PasswordTextWatcher
import app.restore.thirdparty.RestoreViewModelFactory
import app.restore.thirdparty.SetPasswordFocusListener
import app.restore.thirdparty.SetPasswordFragmentArgs
import app.restore.thirdparty.SetPasswordUiUpdater
import app.restore.thirdparty.SetPasswordViewModel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.databinding.SetPasswordFragmentBinding
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Third-party restore: the user sets the recovery password that protects the third-party
 * accounts in the backup. When viewModelProviderFactory is null, the view model is built from
 * the app's graph and this screen's arguments.
 */
class SetPasswordFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : BackHandlingFragment(), ScreenTrackable {

    /** The binding while the view exists, for the Java listeners of this screen. */
    @JvmField
    var binding: SetPasswordFragmentBinding? = null

    /**
     * navArgs reads the navigation arguments lazily, and they are used only when the default
     * factory runs.
     */
    private val args by navArgs<SetPasswordFragmentArgs>()

    /**
     * viewModels creates the view model on first access and keeps it across configuration changes;
     * the factory lambda runs only then, so args and requireActivity are read when presenter is
     * first used, which must be after the fragment is attached.
     */
    override val presenter: SetPasswordViewModel by viewModels(
        factoryProducer = viewModelProviderFactory ?: {
            // The default factory hands the app component and the three flow flags from the
            // arguments to RestoreViewModelFactory.
            RestoreViewModelFactory(
                (requireActivity().application as DuoMobileApplication).appComponent,
                args.isEnrollmentFlow,
                args.backupAndAccountAlreadyExist,
                args.didCreateAccount,
            )
        }
    )

    /**
     * The same instance as presenter.
     */
    val viewModel: SetPasswordViewModel
        get() = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.set_password_fragment, container, false)
        // every required child view must be present before the binding is created
        var id = R.id.alert_banner
        // id is updated before each lookup so the thrown message names the first missing view; the
        // alert banner, its text and the two guidelines are checked but not kept in the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.alert_banner) != null) {
            id = R.id.alert_banner_warning_text
            if (ViewBindings.findChildViewById<TextView>(view, R.id.alert_banner_warning_text) != null) {
                id = R.id.content_margin_end
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.content_margin_end) != null) {
                    id = R.id.content_margin_start
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.content_margin_start) != null) {
                        id = R.id.edit_confirm_recovery_password
                        if (ViewBindings.findChildViewById<TextInputEditText>(
                                view,
                                R.id.edit_confirm_recovery_password
                            ) != null
                        ) {
                            id = R.id.edit_set_recovery_password
                            if (ViewBindings.findChildViewById<TextInputEditText>(
                                    view,
                                    R.id.edit_set_recovery_password
                                ) != null
                            ) {
                                id = R.id.primary_button
                                val button = ViewBindings.findChildViewById<Button>(view, R.id.primary_button)
                                if (button != null) {
                                    id = R.id.set_recovery_password
                                    val passwordLayout =
                                        ViewBindings.findChildViewById<InlineErrorDrawableTextInputLayout>(
                                            view,
                                            R.id.set_recovery_password
                                        )
                                    if (passwordLayout != null) {
                                        id = R.id.set_recovery_password_confirm
                                        val confirmLayout = ViewBindings.findChildViewById<TextInputLayout>(
                                            view,
                                            R.id.set_recovery_password_confirm
                                        )
                                        if (confirmLayout != null) {
                                            // The root must be a ScrollView, and the binding keeps
                                            // the root, the button and the two input layouts.
                                            val root = view as ScrollView
                                            binding = SetPasswordFragmentBinding(
                                                root, button, passwordLayout, confirmLayout
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Text listeners use the binding null-checked because they can still fire while it is
        // null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding was set in onCreateView, which runs before this; an input layout may have no
        // edit text, so each field is wired only if it has one.
        val passwordEditText = binding!!.setRecoveryPassword.editText
        if (passwordEditText != null) {
            // validate once the focus moves
            passwordEditText.onFocusChangeListener = SetPasswordFocusListener(this, 0)
            // Any edit re-checks the pair and updates the button.
            passwordEditText.addTextChangedListener(PasswordTextWatcher(this, 0))
        }

        val confirmEditText = binding!!.setRecoveryPasswordConfirm.editText
        if (confirmEditText != null) {
            confirmEditText.onFocusChangeListener = SetPasswordFocusListener(this, 1)
            confirmEditText.addTextChangedListener(PasswordTextWatcher(this, 1))

            // The Done key on the confirm field submits just as the button does; returning true
            // marks the action as handled, and false leaves other actions to the keyboard.
            confirmEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPasswords()
                    true
                } else {
                    false
                }
            }
        }

        binding!!.primaryButton.setOnClickListener {
            submitPasswords()
        }

        val owner = viewLifecycleOwner
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and one
        // SetPasswordUiUpdater type handles all three values, chosen by the index 0, 1 or 2.
        viewModel.submitEnabled.observe(owner, Observer { SetPasswordUiUpdater(this, 0).invoke(it) })
        viewModel.passwordError.observe(owner, Observer { SetPasswordUiUpdater(this, 1).invoke(it) })
        viewModel.confirmError.observe(owner, Observer { SetPasswordUiUpdater(this, 2).invoke(it) })
    }

    /** The text of an error code (a string resource). */
    fun getErrorMessage(code: Int): String = getString(code)

    /**
     * Validates the entered passwords and shows the result, when either field has input.
     */
    fun submitRecoveryPassword() {
        val model = viewModel

        // Get user's password input if it is there
        val password = binding!!.setRecoveryPassword.editText?.text.toString()
        val confirmPassword = binding!!.setRecoveryPasswordConfirm.editText?.text.toString()

        // When both fields are empty nothing is validated, so an untouched form shows no error;
        // the final true is passed through to validatePasswords.
        if (password.isNotEmpty() || confirmPassword.isNotEmpty()) {
            model.validatePasswords(password, confirmPassword, true)
        }
    }

    /**
     * Submits the entered passwords.
     */
    fun submitPasswords() {
        // hide soft keyboard
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws if the view is gone, and the keyboard is hidden through this
        // fragment's window token.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)

        val model = viewModel

        // Get user's password input
        val password = binding!!.setRecoveryPassword.editText?.text.toString()
        val confirmPassword = binding!!.setRecoveryPasswordConfirm.editText?.text.toString()

        // The click is tracked before the passwords are sent.
        model.trackButtonClick(model, "next", emptyMap())

        // Launching in the view model's scope lets the suspend call go on after the fragment's
        // view is destroyed, and the call is cancelled when the view model is cleared.
        model.viewModelScope.launch {
            model.setRecoveryPasswordAndRestoreTokens(password, confirmPassword)
        }
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.SET_PASSWORD

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        /**
         * The layout resource id, kept for callers; onCreateView inflates the same layout
         * directly.
         */
        const val LAYOUT_ID = R.layout.set_password_fragment
    }
}
