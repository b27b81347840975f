package com.welsarix.duomobile.ui.step_up_auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBindings
import app.push.ui.GardeLiaViewModel
import app.push.ui.pushDataViewModels
import app.ui.binding.CodeEntryBinding
import app.ui.binding.DeviceDetailsBinding
import app.ui.binding.NetworkLoadingDialogBinding
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget
import exceptions.ExceptionProvider
import mellero.ClickListener
import mellero.MelleRoViewModel
import mellero.StateChangeHandler

/**
 * Code entry screen for a transaction with a step-up code: the user types the code shown where
 * the login started and verifies, or denies. It binds fragment_step_up_auth and forwards the view
 * model's state to the views. The keyboard and breadcrumb actions are constructor parameters with
 * defaults, so they can be replaced.
 */
class MelleRoFragment(
    melleRoViewModelInTests: Lazy<MelleRoViewModel>? = null,
    @JvmField val focusViewAndOpenKeyboard: (View) -> Unit = { view ->
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    },
    private val dropBreadcrumb: (Any, String) -> Unit = { _, message -> ExceptionProvider.manager?.leaveBreadcrumb(message) },
) : BackHandlingFragment() {

    /** Non-null only between onCreateView and onDestroyView. */
    @JvmField
    var viewBinding: CodeEntryBinding? = null

    /** The text field inside the code entry widget; set in onViewCreated. */
    lateinit var stateManager: EditText

    /** The push being answered, with its account; the notification container scopes it to its graph. */
    private val pushData: GardeLiaViewModel by pushDataViewModels()

    private val viewModelLazy: Lazy<MelleRoViewModel> = melleRoViewModelInTests ?: navGraphViewModels(R.id.push_nav_graph) {
        viewModelFactory {
            initializer {
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                MelleRoViewModel(graph.transactionStore, graph.errorMessageMapper, pushData, graph.userPropertyLogger, graph.pushNotificationHelper)
            }
        }
    }

    override val presenter: MelleRoViewModel
        get() = viewModelLazy.value

    // Binds the layout's views, failing on the first required view that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_step_up_auth, container, false)
        // missingId moves ahead before each required lookup, so the error names the first absent
        // view. button_block, verified_push_button_block and verified_push_info are looked up, but
        // they are not required: the binding takes them as found.
        var missingId = R.id.auth_data
        val authData: FrameLayout? = ViewBindings.findChildViewById(view, R.id.auth_data)
        if (authData != null) {
            missingId = R.id.auth_info_box
            val authInfoBox: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.auth_info_box)
            if (authInfoBox != null) {
                val buttonBlock: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.button_block)
                missingId = R.id.customer_logo
                val customerLogo: ImageView? = ViewBindings.findChildViewById(view, R.id.customer_logo)
                if (customerLogo != null) {
                    missingId = R.id.loading_spinner
                    val loadingSpinner: View? = ViewBindings.findChildViewById(view, R.id.loading_spinner)
                    if (loadingSpinner != null) {
                        val loadingSpinnerBinding = NetworkLoadingDialogBinding.bind(loadingSpinner)
                        missingId = R.id.push_data
                        val pushData: View? = ViewBindings.findChildViewById(view, R.id.push_data)
                        if (pushData != null) {
                            val pushDataBinding = DeviceDetailsBinding.bind(pushData)
                            // The inflated root must be a FrameLayout, or this cast throws.
                            val root = view as FrameLayout
                            missingId = R.id.verified_push_body
                            val body: TextView? = ViewBindings.findChildViewById(view, R.id.verified_push_body)
                            if (body != null) {
                                val pushButtonBlock: LinearLayout? =
                                    ViewBindings.findChildViewById(view, R.id.verified_push_button_block)
                                missingId = R.id.verified_push_code_entry
                                val codeEntry: CodeEntryTextInputWidget? =
                                    ViewBindings.findChildViewById(view, R.id.verified_push_code_entry)
                                if (codeEntry != null) {
                                    missingId = R.id.verified_push_content
                                    val content: ScrollView? =
                                        ViewBindings.findChildViewById(view, R.id.verified_push_content)
                                    if (content != null) {
                                        missingId = R.id.verified_push_deny_button
                                        val denyButton: Button? =
                                            ViewBindings.findChildViewById(view, R.id.verified_push_deny_button)
                                        if (denyButton != null) {
                                            val pushInfo: ConstraintLayout? =
                                                ViewBindings.findChildViewById(view, R.id.verified_push_info)
                                            missingId = R.id.verified_push_submit_button
                                            val submitButton: Button? =
                                                ViewBindings.findChildViewById(view, R.id.verified_push_submit_button)
                                            if (submitButton != null) {
                                                missingId = R.id.verified_push_title
                                                val title: TextView? =
                                                    ViewBindings.findChildViewById(view, R.id.verified_push_title)
                                                if (title != null) {
                                                    missingId = R.id.verified_push_window
                                                    val pushWindow: ConstraintLayout? =
                                                        ViewBindings.findChildViewById(view, R.id.verified_push_window)
                                                    if (pushWindow != null) {
                                                        viewBinding = CodeEntryBinding(
                                                            root, authData, authInfoBox, buttonBlock, customerLogo,
                                                            loadingSpinnerBinding, pushDataBinding, body, pushButtonBlock, codeEntry,
                                                            content, denyButton, pushInfo, submitButton, title, pushWindow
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
                }
            }
        }
        // Reached only when a required view is missing. missingId holds that view's ID, and its
        // resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The breadcrumb is dropped before super.onViewCreated and before the first requireViewModel() below,
        // which realizes the lazy view model.
        val message = "MelleRoFrag " + System.identityHashCode(this) + " onViewCreated: realizing lazy view model"
        dropBreadcrumb.invoke(this, message)
        super.onViewCreated(view, savedInstanceState)

        // Polling is restarted on every call of onViewCreated.
        requireViewModel().restartTransactionPolling()

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The text field is the EditText inside the code entry widget, looked up by ID. The cast
        // throws if that view is not an EditText.
        val stateManagerView: View? = (viewBinding!!.firstPanel as CodeEntryTextInputWidget)
            .findViewById(R.id.verified_push_code_entry_state_manager)
        val codeEntryText = stateManagerView as EditText
        stateManager = codeEntryText
        // The field is filled from the current code before the change listener is added, so this
        // first setText does not reach the listener. Null data gives an empty field.
        val codeData = requireViewModel().verificationCodeData.value
        codeEntryText.setText(codeData ?: "")
        stateManager.doAfterTextChanged { requireViewModel().onCodeChanged(it?.toString() ?: "") }

        // A code the field doesn't show yet is put in; its own edits come back unchanged (setText
        // would move the cursor to the start).
        requireViewModel().verificationCodeData.observe(viewLifecycleOwner) {
            if (it != stateManager.text.toString()) StateChangeHandler(this, 6).invoke(it)
        }
        // Errors go to the error dialog (the incorrect-code screen for a rejected code), and
        // navigation events run on this fragment's controller: super.onViewCreated observes both.
        requireViewModel().retryTransactionData.observe(viewLifecycleOwner) { StateChangeHandler(this, 7).invoke(it) }
        requireViewModel().onTransactionEntryResolution.observe(
            viewLifecycleOwner,
            { StateChangeHandler(this, 0).invoke(it) }
        )
        // Once the code length is shown, the field takes the focus and the keyboard opens.
        requireViewModel().focusOnEditText.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                focusViewAndOpenKeyboard(stateManager)
            }
        }
        requireViewModel().transactionResolved.observe(viewLifecycleOwner) { StateChangeHandler(this, 5).invoke(it) }
        requireViewModel().onVerificationCodeEntryError.observe(
            viewLifecycleOwner,
            { StateChangeHandler(this, 4).invoke(it) }
        )
        requireViewModel().transactionDetails.observe(viewLifecycleOwner) { StateChangeHandler(this, 1).invoke(it) }
        requireViewModel().codeDigits.observe(viewLifecycleOwner) { StateChangeHandler(this, 2).invoke(it) }
        requireViewModel().approveEnabled.observe(viewLifecycleOwner) { StateChangeHandler(this, 3).invoke(it) }

        (viewBinding!!.bodyLayout as Button)
            .setOnClickListener(ClickListener(this, 1))

        // The keyboard's done action verifies like the button.
        stateManager.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ClickListener(this, 1).onClick(textView)
            }
            false
        }

        (viewBinding!!.inputWidget as Button).setOnClickListener(ClickListener(this, 0))

        // When the content's height changes (the keyboard opens or closes), it scrolls to its end,
        // so the code boxes and the buttons stay in sight.
        (viewBinding!!.fourthPanel as ScrollView).addOnLayoutChangeListener { content, _, _, _, _, _, _, _, _ ->
            (content as ScrollView).scrollTo(0, content.getChildAt(0).bottom)
        }
    }

    fun requireViewModel() = viewModelLazy.value

    /** Hides the soft keyboard of this screen. */
    fun hideKeyboard() {
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the hint under the code boxes, in the widget's status indicator. */
    fun showStatusIndicator() {
        val binding = viewBinding ?: return
        val statusIndicator = (binding.firstPanel as CodeEntryTextInputWidget)
            .findViewById<ComposeView>(R.id.status_indicator_compose_view) ?: return
        statusIndicator.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        statusIndicator.setContent { BasicText(stringResource(R.string.verified_push_status_hint)) }
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
