package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import unnamed.ExceptionHelper
import unnamed.FragmentHelpers
import unnamed.LabeledScreen
import unnamed.ObserverAdapter
import unnamed.PasswordRestoreViewModel
import unnamed.ScreenLabelType
import unnamed.ScreenViewModel
import unnamed.SetPasswordFragmentArgs
import unnamed.ViewBaseFragment
import unnamed.ViewBindingHolder
import unnamed.ViewLookup

/**
 * When viewModelProviderFactory is null, viewModels falls back to the fragment's default factory.
 */
class SetPasswordFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : ViewBaseFragment(0), LabeledScreen {

    /**
     * first is the primary button, second the password layout, third the confirm layout, in
     * constructor order after the root.
     */
    var binding: ViewBindingHolder? = null

    private val args by navArgs<SetPasswordFragmentArgs>()

    private val passwordViewModel by viewModels<PasswordRestoreViewModel>(
        factoryProducer = viewModelProviderFactory
    )

    override val screenLabel: ScreenLabelType
        get() = ScreenLabel.SET_PASSWORD

    override val viewModel: ScreenViewModel
        get() = restoreViewModel

    override val restoreViewModel: PasswordRestoreViewModel
        get() = passwordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.set_password_fragment, container, false)
        // every required child view must be present before the binding is created
        var id = R.id.alert_banner
        if (ViewLookup.find<View>(view, R.id.alert_banner) != null) {
            id = R.id.alert_banner_warning_text
            if (ViewLookup.find<TextView>(view, R.id.alert_banner_warning_text) != null) {
                id = R.id.content_margin_end
                if (ViewLookup.find<Guideline>(view, R.id.content_margin_end) != null) {
                    id = R.id.content_margin_start
                    if (ViewLookup.find<Guideline>(view, R.id.content_margin_start) != null) {
                        id = R.id.edit_confirm_recovery_password
                        if (ViewLookup.find<TextInputEditText>(
                                view,
                                R.id.edit_confirm_recovery_password
                            ) != null
                        ) {
                            id = R.id.edit_set_recovery_password
                            if (ViewLookup.find<TextInputEditText>(
                                    view,
                                    R.id.edit_set_recovery_password
                                ) != null
                            ) {
                                id = R.id.primary_button
                                val button = ViewLookup.find<Button>(view, R.id.primary_button)
                                if (button != null) {
                                    id = R.id.set_recovery_password
                                    val passwordLayout =
                                        ViewLookup.find<InlineErrorDrawableTextInputLayout>(
                                            view,
                                            R.id.set_recovery_password
                                        )
                                    if (passwordLayout != null) {
                                        id = R.id.set_recovery_password_confirm
                                        val confirmLayout = ViewLookup.find<TextInputLayout>(
                                            view,
                                            R.id.set_recovery_password_confirm
                                        )
                                        if (confirmLayout != null) {
                                            // The layout's top-level view must be a ScrollView;
                                            // any other root type fails this cast.
                                            val root = view as ScrollView
                                            binding = ViewBindingHolder(
                                                root, button, passwordLayout, confirmLayout, 9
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
        // Reached only when one of the lookups above returned null.
        ExceptionHelper.throwNullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Text listeners use binding?. because they can still fire while binding is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // editText can be null; the password field's listeners are then not attached.
        val passwordEditText =
            (binding!!.second as InlineErrorDrawableTextInputLayout).editText
        if (passwordEditText != null) {
            passwordEditText.setOnFocusChangeListener { _, hasFocus ->
                // validate quietly once the field loses focus
                if (!hasFocus) {
                    savePasswordIfEntered()
                }
            }

            // Any edit clears the shown error until the next validation result arrives.
            passwordEditText.addTextChangedListener {
                binding?.let { (it.second as InlineErrorDrawableTextInputLayout).error = null }
            }
        }

        val confirmEditText = (binding!!.third as TextInputLayout).editText
        if (confirmEditText != null) {
            confirmEditText.setOnFocusChangeListener { _, hasFocus ->
                // validate quietly once the field loses focus
                if (!hasFocus) {
                    savePasswordIfEntered()
                }
            }

            confirmEditText.addTextChangedListener {
                binding?.let { (it.third as TextInputLayout).error = null }
            }

            // Done on the confirm field submits like the button; true consumes the action, false
            // leaves other actions unhandled.
            confirmEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPasswords()
                    true
                } else {
                    false
                }
            }
        }

        (binding!!.first as Button).setOnClickListener {
            submitPasswords()
        }

        // These observers are tied to viewLifecycleOwner, so they deliver only while the view, and
        // therefore the binding, exists.
        restoreViewModel.validateNewPasswordEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(15) { errorResId: Int? ->
                // display the password error if there is one, otherwise clear it
                (binding!!.second as InlineErrorDrawableTextInputLayout).error =
                    errorResId?.let { getString(it) }
            }
        )

        restoreViewModel.validateConfirmNewPasswordEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(15) { errorResId: Int? ->
                // display the password error if there is one, otherwise clear it
                (binding!!.third as TextInputLayout).error =
                    errorResId?.let { getString(it) }
            }
        )

        // The event's payload is ignored; only its arrival matters.
        restoreViewModel.activationFinishedEventID.observe(
            viewLifecycleOwner,
            ObserverAdapter(15) { _: Any? ->
                FragmentHelpers.hideKeyboard(this)
            }
        )
    }

    /**
     * Validates the entered passwords without showing the result, when either field has input.
     */
    fun savePasswordIfEntered() {
        val model = restoreViewModel

        // Get user's password input if it is there
        val password =
            (binding!!.second as InlineErrorDrawableTextInputLayout).editText?.text.toString()
        val confirmPassword =
            (binding!!.third as TextInputLayout).editText?.text.toString()

        // With both fields empty nothing is validated, so leaving an untouched field shows no
        // error.
        if (password.isNotEmpty() || confirmPassword.isNotEmpty()) {
            model.validatePasswords(password, confirmPassword, true)
        }
    }

    /**
     * Submits the entered passwords.
     */
    fun submitPasswords() {
        // hide soft keyboard
        FragmentHelpers.hideKeyboard(this)

        val model = restoreViewModel

        // Get user's password input
        val password =
            (binding!!.second as InlineErrorDrawableTextInputLayout).editText?.text.toString()
        val confirmPassword =
            (binding!!.third as TextInputLayout).editText?.text.toString()

        // The click is tracked synchronously, before the coroutine starts.
        model.analytics.trackClick(model, "next", emptyMap())

        // Runs in the view model's scope, so the call is not cancelled when this view is
        // destroyed. The inputs are passed unchecked, even when empty.
        model.viewModelScope.launch {
            model.setRecoveryPasswordAndRestoreTokens(password, confirmPassword)
        }
    }
}
