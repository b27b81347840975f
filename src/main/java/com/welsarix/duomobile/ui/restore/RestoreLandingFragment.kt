package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.widgets.TextSwitchView
import unnamed.ActionData
import unnamed.CoroutineBuilders
import unnamed.DelegatingLauncher
import unnamed.ExceptionHelper
import unnamed.FragmentResultAdapter
import unnamed.GoogleSignInViewModel3
import unnamed.HostFragment
import unnamed.ListenerAdapter
import unnamed.NavResultProvider
import unnamed.NavResults
import unnamed.PrivateKeyEncoder
import unnamed.PushInfoBinding
import unnamed.RestoreLandingAction
import unnamed.RestoreLandingCallback
import unnamed.RestoreLandingClickListener
import unnamed.RestoreSuspendAction
import unnamed.RestoreToggleListener
import unnamed.ResultContract
import unnamed.ResultRegistrar
import unnamed.ScreenLabelProvider
import unnamed.ViewFinder
import unnamed.ViewModelScopes

/**
 * Hosts the restore settings screen. Both constructor arguments have defaults, so the fragment can
 * be created with no arguments.
 */
class RestoreLandingFragment(
    val navResultProvider: NavResultProvider = PrivateKeyEncoder(),
    resultRegistrar: ResultRegistrar = ResultRegistrar()
) : HostFragment(GoogleSignInViewModel3::class.java), ScreenLabelProvider {

    var binding: PushInfoBinding? = null

    /**
     * These launchers are created as property initialisers, so all five exist from construction.
     * They share ResultContract(5) and differ only in the number passed to RestoreLandingCallback.
     */
    val withConditionalDelete: DelegatingLauncher =
        registerForResult(RestoreLandingCallback(this, 3), ResultContract(5)) as DelegatingLauncher

    val authenticatorKey: DelegatingLauncher =
        registerForResult(RestoreLandingCallback(this, 4), ResultContract(5)) as DelegatingLauncher

    val withBlob: DelegatingLauncher =
        registerForResult(RestoreLandingCallback(this, 2), ResultContract(5)) as DelegatingLauncher

    val withoutBlob: DelegatingLauncher =
        registerForResult(RestoreLandingCallback(this, 0), ResultContract(5)) as DelegatingLauncher

    val understood: DelegatingLauncher =
        registerForResult(RestoreLandingCallback(this, 1), ResultContract(5)) as DelegatingLauncher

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
        // id always holds the view being looked up, so a failed lookup leaves it pointing at the
        // missing view.
        var id = R.id.backup_restore_text_switch
        // Looks up every required view; the first one missing leaves the loop with its id
        missing@ do {
            val backupRestoreTextSwitch =
                ViewFinder.findChildViewById(view, id) as TextSwitchView? ?: break@missing
            id = R.id.btn_connect_backup
            val btnConnectBackup = ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.btn_learn_more_about_3pr
            val btnLearnMoreAbout3pr = ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.btn_learn_more_about_duo_restore
            val btnLearnMoreAboutDuoRestore =
                ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.btn_restore_enabled_edit
            val btnRestoreEnabledEdit = ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.container_end_guideline
            // Views found without being kept are only checked for presence. They are not part of
            // the binding.
            ViewFinder.findChildViewById(view, id) as Guideline? ?: break@missing
            id = R.id.container_start_guideline
            ViewFinder.findChildViewById(view, id) as Guideline? ?: break@missing
            id = R.id.container_top_guideline
            ViewFinder.findChildViewById(view, id) as Guideline? ?: break@missing
            id = R.id.divider
            ViewFinder.findChildViewById(view, id) ?: break@missing
            id = R.id.divider_spacer
            ViewFinder.findChildViewById(view, id) as Space? ?: break@missing
            id = R.id.group_enabled_and_connected
            val groupEnabledAndConnected = ViewFinder.findChildViewById(view, id) as Group? ?: break@missing
            id = R.id.group_enabled_and_disconnected
            val groupEnabledAndDisconnected = ViewFinder.findChildViewById(view, id) as Group? ?: break@missing
            id = R.id.group_restore_disabled_detail
            val groupRestoreDisabledDetail = ViewFinder.findChildViewById(view, id) as Group? ?: break@missing
            id = R.id.group_restore_enabled_detail
            val groupRestoreEnabledDetail = ViewFinder.findChildViewById(view, id) as Group? ?: break@missing
            id = R.id.group_third_party_restore
            val groupThirdPartyRestore = ViewFinder.findChildViewById(view, id) as Group? ?: break@missing
            id = R.id.icon_restore_enable
            ViewFinder.findChildViewById(view, id) as ImageView? ?: break@missing
            id = R.id.switch_start_guideline
            ViewFinder.findChildViewById(view, id) as Guideline? ?: break@missing
            id = R.id.text_backup_disconnected
            ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.text_backup_disconnected_detail
            ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.text_restore_disconnected_last_backup
            val textRestoreDisconnectedLastBackup =
                ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.text_restore_enabled_last_backup
            val textRestoreEnabledLastBackup =
                ViewFinder.findChildViewById(view, id) as TextView? ?: break@missing
            id = R.id.text_start_guideline
            ViewFinder.findChildViewById(view, id) as Guideline? ?: break@missing
            id = R.id.third_party_restore_icon
            ViewFinder.findChildViewById(view, id) as ImageView? ?: break@missing
            id = R.id.third_party_text_switch
            val thirdPartyTextSwitch =
                ViewFinder.findChildViewById(view, id) as TextSwitchView? ?: break@missing
            // The layout root must be a ScrollView, or this cast throws.
            val scrollView = view as ScrollView
            this.binding = PushInfoBinding(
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
            // A successful lookup of every view returns here, so the lines after the loop run only
            // after a break.
            return scrollView
        } while (false)
        // id names the first missing view. For example, if divider is absent, the message reports
        // R.id.divider.
        ExceptionHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Dropping the binding releases the destroyed views. The binding!! uses are valid only between
     * onCreateView and this point.
     */
    override fun onDestroyView() {
        called = true
        this.binding = null
    }

    override fun onStart() {
        called = true
        val viewModel = getViewModel() as GoogleSignInViewModel3
        // The state is rebuilt and published on every start, so returning to the screen reflects
        // current values.
        val state = viewModel.createState()
        viewModel.state.setValue(state)
        // A refresh runs only when one was not suppressed and backup status is available.
        if (!viewModel.skipRefresh && viewModel.backupStatus.isAvailable()) {
            CoroutineBuilders.launch(
                ViewModelScopes.viewModelScope(viewModel),
                null,
                null,
                RestoreSuspendAction(viewModel, null, 0),
                3
            )
        }
        // skipRefresh is always cleared here, so a skip suppresses only the next start.
        viewModel.skipRefresh = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to the view lifecycle, so they stop at onDestroyView. A recreated
        // view does not receive duplicate observers.
        super.onViewCreated(view, savedInstanceState)

        (getViewModel() as GoogleSignInViewModel3).duoRestoreEnabled.observe(
            getViewLifecycleOwner(),
            ListenerAdapter(13, RestoreLandingAction(this, 0))
        )
        (getViewModel() as GoogleSignInViewModel3).backupConnection.observe(
            getViewLifecycleOwner(),
            ListenerAdapter(13, RestoreLandingAction(this, 1))
        )
        (getViewModel() as GoogleSignInViewModel3).lastBackupDate.observe(
            getViewLifecycleOwner(),
            ListenerAdapter(13, RestoreLandingAction(this, 2))
        )
        (getViewModel() as GoogleSignInViewModel3).thirdPartyRestoreEnabled.observe(
            getViewLifecycleOwner(),
            ListenerAdapter(13, RestoreLandingAction(this, 3))
        )
        (getViewModel() as GoogleSignInViewModel3).navigationEvents.observe(
            getViewLifecycleOwner(),
            ListenerAdapter(13, RestoreLandingAction(this, 4))
        )
        (getViewModel() as GoogleSignInViewModel3).errorEvents.observe(
            getViewLifecycleOwner(),
            ListenerAdapter(13, RestoreLandingAction(this, 5))
        )

        // The number given to each listener tells apart the buttons that share
        // RestoreLandingClickListener.
        binding!!.btnLearnMoreAboutDuoRestore.setOnClickListener(RestoreLandingClickListener(this, 2))
        binding!!.btnLearnMoreAbout3pr.setOnClickListener(RestoreLandingClickListener(this, 3))
        (binding!!.backupRestoreTextSwitch as TextSwitchView).setOnCheckedChangeListener(
            RestoreToggleListener(this, 0)
        )
        (binding!!.thirdPartyTextSwitch as TextSwitchView).setOnCheckedChangeListener(
            RestoreToggleListener(this, 1)
        )
        binding!!.btnConnectBackup.setOnClickListener(RestoreLandingClickListener(this, 0))

        navResultProvider as PrivateKeyEncoder

        // The result keys must match the keys the confirmation screens send. Results are scoped to
        // the nav_restore_landing destination.
        NavResults.setResultListener(
            this,
            R.id.nav_restore_landing,
            "disable_duo_restore_confirmation",
            FragmentResultAdapter(3, RestoreLandingAction(this, 6))
        )

        NavResults.setResultListener(
            this,
            R.id.nav_restore_landing,
            "disable_third_party_restore_confirmation",
            FragmentResultAdapter(3, RestoreLandingAction(this, 7))
        )
    }

    /**
     * Reports this screen as DUO_RESTORE_SETTINGS for analytics.
     */
    override fun getScreenLabel(): ActionData = ScreenLabel.DUO_RESTORE_SETTINGS
}
