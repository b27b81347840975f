package com.welsarix.duomobile.ui.step_up_auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget
import unnamed.BiCallback
import unnamed.BreadcrumbDropper
import unnamed.ConstantSupplier
import unnamed.DebugIds
import unnamed.EditorActionHandler
import unnamed.ExtrasProducer
import unnamed.FragmentMelleRoBinding
import unnamed.KeyboardAction
import unnamed.KeyboardFocuser
import unnamed.LabeledScreen
import unnamed.LayoutChangeScroller
import unnamed.LazyViewModel
import unnamed.ListenerAdapter
import com.welsarix.duomobile.databinding.LoadingSpinnerBinding
import unnamed.NoArgSupplier
import unnamed.OwnerProducer
import unnamed.PushDataBinding
import unnamed.StepUpClickListener
import unnamed.StepUpEventObserver
import unnamed.StepUpStateObserver
import unnamed.StepUpViewModelSource
import unnamed.TextChangeListener
import unnamed.ThrowHelper
import unnamed.TransactionCodeEntryViewModel
import unnamed.VerificationCodeData
import unnamed.ViewFinder
import unnamed.ViewModelFragment

/**
 * Code entry screen for a transaction. It binds fragment_step_up_auth, restarts transaction
 * polling and forwards view-model events to the views. The keyboard and breadcrumb actions are
 * constructor parameters with defaults, so they can be replaced.
 */
class MelleRoFragment(
    viewModelSource: StepUpViewModelSource = StepUpViewModelSource(),
    private val focusViewAndOpenKeyboard: KeyboardAction = KeyboardFocuser(21),
    private val dropBreadcrumb: BiCallback = BreadcrumbDropper(11),
) : ViewModelFragment(0), LabeledScreen {

    private var binding: FragmentMelleRoBinding? = null

    /**
     * Assigned in W from the code entry widget's inner EditText. Reading it before W runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateManager: EditText

    private val viewModelLazy: LazyViewModel

    init {
        val ownerProducer = OwnerProducer(2, this)
        val extras = ConstantSupplier.NO_EXTRAS
        val factoryProducer = NoArgSupplier(this, 24)
        val viewModelClass = TransactionCodeEntryViewModel::class
        val storeProducer = NoArgSupplier(ownerProducer, 25)
        val extrasProducer = ExtrasProducer(extras, 1, this)
        viewModelLazy = LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * The label is constant, but requireViewModel() still forces the lazy view model.
     */
    override fun getScreenLabel() = requireViewModel().let { ScreenLabel.TRANSACTION_CODE_ENTRY }

    // Binds the layout's views, failing on the first required view that is missing.
    override fun L(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_step_up_auth, container, false)
        // missingId moves ahead before each required lookup, so the error names the first absent
        // view. button_block, verified_push_button_block and verified_push_info are looked up, but
        // they are neither required nor passed to the binding.
        var missingId = R.id.auth_data
        if (ViewFinder.findChildView<FrameLayout>(view, R.id.auth_data) != null) {
            missingId = R.id.auth_info_box
            val authInfoBox: LinearLayoutCompat? = ViewFinder.findChildView(view, R.id.auth_info_box)
            if (authInfoBox != null) {
                val buttonBlock: ConstraintLayout? = ViewFinder.findChildView(view, R.id.button_block)
                missingId = R.id.customer_logo
                val customerLogo: ImageView? = ViewFinder.findChildView(view, R.id.customer_logo)
                if (customerLogo != null) {
                    missingId = R.id.loading_spinner
                    val loadingSpinner: View? = ViewFinder.findChildView(view, R.id.loading_spinner)
                    if (loadingSpinner != null) {
                        val loadingSpinnerBinding = LoadingSpinnerBinding.bind(loadingSpinner)
                        missingId = R.id.push_data
                        val pushData: View? = ViewFinder.findChildView(view, R.id.push_data)
                        if (pushData != null) {
                            val pushDataBinding = PushDataBinding.bind(pushData)
                            // The inflated root must be a FrameLayout, or this cast throws.
                            val root = view as FrameLayout
                            missingId = R.id.verified_push_body
                            if (ViewFinder.findChildView<TextView>(view, R.id.verified_push_body) != null) {
                                val pushButtonBlock: LinearLayout? =
                                    ViewFinder.findChildView(view, R.id.verified_push_button_block)
                                missingId = R.id.verified_push_code_entry
                                val codeEntry: CodeEntryTextInputWidget? =
                                    ViewFinder.findChildView(view, R.id.verified_push_code_entry)
                                if (codeEntry != null) {
                                    missingId = R.id.verified_push_content
                                    val content: ScrollView? =
                                        ViewFinder.findChildView(view, R.id.verified_push_content)
                                    if (content != null) {
                                        missingId = R.id.verified_push_deny_button
                                        val denyButton: Button? =
                                            ViewFinder.findChildView(view, R.id.verified_push_deny_button)
                                        if (denyButton != null) {
                                            val pushInfo: ConstraintLayout? =
                                                ViewFinder.findChildView(view, R.id.verified_push_info)
                                            missingId = R.id.verified_push_submit_button
                                            val submitButton: Button? =
                                                ViewFinder.findChildView(view, R.id.verified_push_submit_button)
                                            if (submitButton != null) {
                                                missingId = R.id.verified_push_title
                                                val title: TextView? =
                                                    ViewFinder.findChildView(view, R.id.verified_push_title)
                                                if (title != null) {
                                                    missingId = R.id.verified_push_window
                                                    val pushWindow: ConstraintLayout? =
                                                        ViewFinder.findChildView(view, R.id.verified_push_window)
                                                    if (pushWindow != null) {
                                                        binding = FragmentMelleRoBinding(
                                                            root, authInfoBox, customerLogo,
                                                            loadingSpinnerBinding, pushDataBinding, codeEntry,
                                                            content, denyButton, submitButton, title, pushWindow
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
        ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun M() {
        N = true
        // binding is cleared here and rebuilt in L. The !! reads in W rely on L having set it
        // first.
        binding = null
    }

    override fun W(view: View, savedInstanceState: Bundle?) {
        // The breadcrumb is dropped before super.W and before the first requireViewModel() below,
        // which realizes the lazy view model.
        val message = "MelleRoFrag " + DebugIds.idOf(this) + " onViewCreated: realizing lazy view model"
        dropBreadcrumb.invoke(this, message)
        super.W(view, savedInstanceState)

        // Polling is restarted on every call of W.
        requireViewModel().restartTransactionPolling()

        val imm = b0().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The text field is the EditText inside the code entry widget, looked up by ID. The cast
        // throws if that view is not an EditText.
        val stateManagerView: View = (binding!!.verifiedPushCodeEntry as CodeEntryTextInputWidget)
            .findViewById(R.id.verified_push_code_entry_state_manager)
        val codeEntryText = stateManagerView as EditText
        stateManager = codeEntryText
        // The field is filled from the current code before the change listener is added, so this
        // first setText does not reach the listener. Null data gives an empty field.
        val codeData = requireViewModel().verificationCodeData.value as VerificationCodeData?
        codeEntryText.setText(codeData?.code ?: "")
        stateManager.addTextChangedListener(TextChangeListener(this, 5))

        requireViewModel().verificationCodeData.observe(B(), ListenerAdapter(17, StepUpStateObserver(this, 0)))
        requireViewModel().errorMessage.observe(B(), ListenerAdapter(17, StepUpStateObserver(this, 1)))
        requireViewModel().retryTransactionData.observe(B(), ListenerAdapter(17, StepUpStateObserver(this, 2)))
        requireViewModel().onTransactionEntryResolution.observe(
            B(),
            ListenerAdapter(17, StepUpStateObserver(this, 3))
        )
        requireViewModel().focusOnEditText.observe(B(), ListenerAdapter(17, StepUpStateObserver(this, 4)))
        requireViewModel().navigationEvent.observe(B(), ListenerAdapter(17, StepUpEventObserver(this, 0)))
        requireViewModel().transactionResolved.observe(B(), ListenerAdapter(17, StepUpEventObserver(this, 1)))
        requireViewModel().onVerificationCodeEntryError.observe(
            B(),
            ListenerAdapter(17, StepUpStateObserver(this, 5))
        )

        (binding!!.verifiedPushSubmitButton as Button)
            .setOnClickListener(StepUpClickListener(this, 0))

        // Keyboard actions on the field go to EditorActionHandler, apart from the submit button's
        // click listener.
        stateManager.setOnEditorActionListener(EditorActionHandler(this, 2))

        (binding!!.verifiedPushDenyButton as Button).setOnClickListener(StepUpClickListener(this, 1))

        (binding!!.verifiedPushContent as ScrollView).addOnLayoutChangeListener(LayoutChangeScroller(this, 3))
    }

    override fun getViewModel() = requireViewModel()

    override fun requireViewModel() = viewModelLazy.value as TransactionCodeEntryViewModel
}
