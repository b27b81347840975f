/*
 * Shows the restore settings screen and connects it to RestoreViewModel2, which is built from the
 * application component. onCreateView builds a RestoreLandingBinding by hand and stores it.
 * onViewCreated then relies on that binding to attach listeners and to observe the view model's
 * LiveData. onDestroyView clears the binding again. The five activity-result launchers are
 * registered when the fragment is constructed, and each one hands its result to
 * RestoreActivityResultCallback. On every start, onStart pushes a freshly built state into the
 * view model and may launch a sign-in check. Answers from two confirmation dialogs come back
 * through navResultProvider.
 */
package com.welsarix.duomobile.ui.restore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.ui.binding.RestoreLandingBinding
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.push_os_logon.NavResultProvider
import com.welsarix.duomobile.widgets.TextSwitchView
import kotlinx.coroutines.launch
import restore.RestoreActivityResultCallback
import restore.RestoreLandingAction
import restore.RestoreLandingClickListener
import restore.RestoreLandingToggleListener
import restore.RestoreViewModel2
import restore.signInCheckCoroutine

/**
 * navResultProvider and resultRegistrar have defaults, so the fragment can be created with no
 * arguments. When resultRegistrar is left null, results go through the activity's registry.
 */
class RestoreLandingFragment(
    val navResultProvider: NavResultProvider = NavResultProvider(),
    private val resultRegistrar: ActivityResultRegistry? = null
) : Fragment(), ScreenTrackable {

    /**
     * The factory runs only on the first access of the lazy value, and the view model is scoped to
     * this fragment. Because requireActivity throws when the fragment is detached, that first
     * access needs an attached fragment. restoreManagerFactory.build() runs once for each view
     * model created.
     */
    private val viewModelLazy = viewModels<RestoreViewModel2> {
        viewModelFactory {
            initializer {
                val application = requireActivity().application as DuoMobileApplication
                val component = application.appComponent
                RestoreViewModel2(
                    application,
                    component.backupSettings,
                    component.appNavigator,
                    component.signInOptions,
                    component.signInUtils,
                    component.baseComponent.scopes,
                    component.restoreManagerFactory.build(),
                    component.accountsRepository,
                    component.restoreErrorChecker,
                )
            }
        }
    }

    /**
     * The first call creates the view model, and every later call returns that same instance.
     */
    fun getViewModel(): RestoreViewModel2 = viewModelLazy.value

    /**
     * The binding is non-null only between onCreateView and onDestroyView, and every binding!!
     * below depends on that window.
     */
    @JvmField
    var binding: RestoreLandingBinding? = null

    /**
     * These launchers are created as property initialisers, so all five exist from construction.
     * They share StartActivityForResult and differ only in the number passed to
     * RestoreActivityResultCallback.
     */
    @JvmField
    val learnMoreLauncher: ActivityResultLauncher<Intent> =
        registerForResult(RestoreActivityResultCallback(this, 3), ActivityResultContracts.StartActivityForResult())

    /**
     * Registering during construction meets the Activity Result API rule that fragments register
     * before they reach CREATED. Registering any later throws IllegalStateException.
     */
    @JvmField
    val editLauncher: ActivityResultLauncher<Intent> =
        registerForResult(RestoreActivityResultCallback(this, 4), ActivityResultContracts.StartActivityForResult())

    /**
     * registerForResult reads resultRegistrar. Constructor properties are assigned before the
     * class body's initialisers run, so the registrar is already set when these launchers are
     * created.
     */
    @JvmField
    val connectBackupLauncher: ActivityResultLauncher<Intent> =
        registerForResult(RestoreActivityResultCallback(this, 2), ActivityResultContracts.StartActivityForResult())

    @JvmField
    val duoRestoreLauncher: ActivityResultLauncher<Intent> =
        registerForResult(RestoreActivityResultCallback(this, 0), ActivityResultContracts.StartActivityForResult())

    @JvmField
    val thirdPartyLauncher: ActivityResultLauncher<Intent> =
        registerForResult(RestoreActivityResultCallback(this, 1), ActivityResultContracts.StartActivityForResult())

    /** Results come through [resultRegistrar] when one is given, else through the activity's. */
    private fun registerForResult(
        callback: ActivityResultCallback<ActivityResult>,
        contract: ActivityResultContract<Intent, ActivityResult>
    ): ActivityResultLauncher<Intent> =
        if (resultRegistrar != null) registerForActivityResult(contract, resultRegistrar, callback)
        else registerForActivityResult(contract, callback)

    /**
     * The layout is inflated with attachToParent false because the fragment manager adds the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_restore_landing,
            container,
            false
        )
        // id always holds the resource currently being checked. For example, if btn_connect_backup
        // is missing, the loop breaks while id equals R.id.btn_connect_backup, and the exception
        // names that resource.
        var id = R.id.backup_restore_text_switch
        // Looks up every required view; the first one missing leaves the loop with its id
        missing@ do {
            val backupRestoreTextSwitch =
                ViewBindings.findChildViewById<View>(view, id) as TextSwitchView? ?: break@missing
            id = R.id.btn_connect_backup
            val btnConnectBackup = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.btn_learn_more_about_3pr
            val btnLearnMoreAbout3pr = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.btn_learn_more_about_duo_restore
            val btnLearnMoreAboutDuoRestore =
                ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.btn_restore_enabled_edit
            val btnRestoreEnabledEdit = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.container_end_guideline
            // The guidelines, divider, spacer, icons and plain texts are looked up only to confirm
            // they exist. Their values are not stored or passed to the binding.
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: break@missing
            id = R.id.container_start_guideline
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: break@missing
            id = R.id.container_top_guideline
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: break@missing
            id = R.id.divider
            // The divider has no cast, so any View type passes as long as it is present.
            ViewBindings.findChildViewById<View>(view, id) ?: break@missing
            id = R.id.divider_spacer
            ViewBindings.findChildViewById<View>(view, id) as Space? ?: break@missing
            id = R.id.group_enabled_and_connected
            val groupEnabledAndConnected = ViewBindings.findChildViewById<View>(view, id) as Group? ?: break@missing
            id = R.id.group_enabled_and_disconnected
            val groupEnabledAndDisconnected = ViewBindings.findChildViewById<View>(view, id) as Group? ?: break@missing
            id = R.id.group_restore_disabled_detail
            val groupRestoreDisabledDetail = ViewBindings.findChildViewById<View>(view, id) as Group? ?: break@missing
            id = R.id.group_restore_enabled_detail
            val groupRestoreEnabledDetail = ViewBindings.findChildViewById<View>(view, id) as Group? ?: break@missing
            id = R.id.group_third_party_restore
            val groupThirdPartyRestore = ViewBindings.findChildViewById<View>(view, id) as Group? ?: break@missing
            id = R.id.icon_restore_enable
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: break@missing
            id = R.id.switch_start_guideline
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: break@missing
            id = R.id.text_backup_disconnected
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.text_backup_disconnected_detail
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.text_restore_disconnected_last_backup
            val textRestoreDisconnectedLastBackup =
                ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.text_restore_enabled_last_backup
            val textRestoreEnabledLastBackup =
                ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break@missing
            id = R.id.text_start_guideline
            ViewBindings.findChildViewById<View>(view, id) as Guideline? ?: break@missing
            id = R.id.third_party_restore_icon
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: break@missing
            id = R.id.third_party_text_switch
            val thirdPartyTextSwitch =
                ViewBindings.findChildViewById<View>(view, id) as TextSwitchView? ?: break@missing
            // The root must be a ScrollView, otherwise this cast throws ClassCastException.
            val scrollView = view as ScrollView
            // The binding is stored before returning, so onViewCreated can dereference it with
            // binding!!.
            this.binding = RestoreLandingBinding(
                scrollView,
                backupRestoreTextSwitch,
                btnConnectBackup,
                btnLearnMoreAbout3pr,
                btnLearnMoreAboutDuoRestore,
                btnRestoreEnabledEdit,
                groupEnabledAndConnected,
                groupEnabledAndDisconnected,
                groupRestoreDisabledDetail,
                groupRestoreEnabledDetail,
                groupThirdPartyRestore,
                textRestoreDisconnectedLastBackup,
                textRestoreEnabledLastBackup,
                thirdPartyTextSwitch
            )
            return scrollView
        } while (false)
        // This line is reached only through a break. getResourceName yields the full resource name
        // of the missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment, which can outlive its view, from keeping the
        // destroyed view tree alive.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        val viewModel = getViewModel()
        // The state is rebuilt on every start, including returns from activities opened by the
        // launchers, so the screen reflects any settings changed elsewhere. setValue needs the
        // main thread, which onStart runs on.
        val state = viewModel.buildState()
        viewModel.mutableState.setValue(state)
        // The sign-in check runs only when the skip flag is clear and backup and restore is
        // enabled. It runs in viewModelScope, so it lasts until the view model is cleared rather
        // than ending with the view.
        if (!viewModel.mutableDisabled && viewModel.duoRestoreSettings.isBackupAndRestoreEnabled()) {
            viewModel.viewModelScope.launch { viewModel.signInCheckCoroutine() }
        }
        // mutableDisabled is always cleared here, so a skip suppresses only the next start.
        viewModel.mutableDisabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to the view lifecycle owner. They are removed when the view is
        // destroyed, so a recreated view does not stack duplicate observers. Each
        // RestoreLandingAction is given a distinct number.
        getViewModel().mutableRefreshError.observe(
            getViewLifecycleOwner(),
            Observer(RestoreLandingAction(this, 0)::invoke)
        )
        getViewModel().currentState.observe(
            getViewLifecycleOwner(),
            Observer(RestoreLandingAction(this, 1)::invoke)
        )
        getViewModel().launchIntent.observe(
            getViewLifecycleOwner(),
            Observer(RestoreLandingAction(this, 2)::invoke)
        )
        getViewModel().backupStatus.observe(
            getViewLifecycleOwner(),
            Observer(RestoreLandingAction(this, 3)::invoke)
        )
        getViewModel().disableError.observe(
            getViewLifecycleOwner(),
            Observer(RestoreLandingAction(this, 4)::invoke)
        )
        getViewModel().restoreStatus.observe(
            getViewLifecycleOwner(),
            Observer(RestoreLandingAction(this, 5)::invoke)
        )
        // Navigation blocks from the view model and from restore run against this screen's
        // controller.
        getViewModel().resultData.observe(getViewLifecycleOwner()) { action ->
            @Suppress("UNCHECKED_CAST")
            (action as? (NavController) -> Any?)?.invoke(findNavController())
        }

        // These listeners are attached after the observers above. The binding is non-null here
        // because onCreateView either set it or threw.
        binding!!.btnLearnMoreAboutDuoRestore.setOnClickListener(RestoreLandingClickListener(this, 0))
        binding!!.btnLearnMoreAbout3pr.setOnClickListener(RestoreLandingClickListener(this, 1))
        // Both switches get RestoreLandingToggleListener, told apart only by the number passed as
        // the first argument.
        binding!!.restoreItem.setOnCheckedChangeListener(
            RestoreLandingToggleListener(0, this)
        )
        binding!!.thirdPartySwitch.setOnCheckedChangeListener(
            RestoreLandingToggleListener(1, this)
        )
        binding!!.btnConnectBackup.setOnClickListener(RestoreLandingClickListener(this, 2))

        // The handler is registered for the nav_restore_landing destination under the key
        // disable_duo_restore_confirmation. The matching result from a confirmation dialog goes to
        // RestoreLandingAction 6.
        navResultProvider.newBaseFragment(R.id.nav_restore_landing, this).onResult(
            "disable_duo_restore_confirmation",
            RestoreLandingAction(this, 6)::invoke
        )

        // This is a second, separate registration for the same destination, so each confirmation
        // key has its own handler.
        navResultProvider.newBaseFragment(R.id.nav_restore_landing, this).onResult(
            "disable_third_party_restore_confirmation",
            RestoreLandingAction(this, 7)::invoke
        )
    }

    /**
     * The label reported for screen analytics is fixed for this screen.
     */
    override fun getScreenName(): AnalyticsLabel = ScreenLabel.DUO_RESTORE_SETTINGS

    /**
     * The view model itself serves as the screen tracker, so tracking shares its lifetime.
     */
    override fun getScreenTracker(): ScreenTracker = getViewModel()

    override fun handleBackPressed() {
        // Back presses are passed to the view model, which decides what happens next.
        getViewModel().onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
