package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.events.SetupOutcomeEvent
import app.analytics2.AnalyticsHolder
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.ActionToReconnectAdminAccount
import app.nav.args.ActionToReconnectDuoAccount
import app.ui.binding.RestoreOldPhonePromptBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewBindingFragment
import restore.RestoreNavigationAction
import restore.RestoreOldPhonePromptArgs
import restore.RestoreOldPhonePromptInflater
import unnamed.DelegatingTracker

/**
 * Prompt screen for the old-phone question in restore: with the old phone at hand its QR code
 * reconnects the accounts, without it the help desk has to.
 */
class RestoreOldPhonePromptFragment :
    BaseViewBindingFragment<RestoreOldPhonePromptBinding>(), ViewModelHost, ScreenTrackable {

    val stateViewModelDelegate = ViewModelHolder(DelegatingTracker::class.java)

    /**
     * Key under which this prompt is identified.
     */
    val promptKey: String = "restore.ir.phone_question"

    /**
     * Navigation arguments are read lazily, on first access to the value.
     */
    val argsDelegate = navArgs<RestoreOldPhonePromptArgs>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RestoreOldPhonePromptBinding =
        { inflater, parent, attach ->
            RestoreOldPhonePromptInflater.INFLATER.invoke(inflater, parent, attach) as RestoreOldPhonePromptBinding
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as RestoreOldPhonePromptBinding).primaryButton.setOnClickListener { onYesClick() }
        (binding!! as RestoreOldPhonePromptBinding).secondaryButton.setOnClickListener { onNoClick() }
    }

    /** The click is tracked, with no extra properties, before navigating. */
    private fun onYesClick() {
        val presenter = getPromptViewModel()
        presenter.trackButtonClick(presenter, "yes", emptyMap<String, String>())
        RestoreNavigationAction.OLD_PHONE_YES.invoke(findNavController())
    }

    /**
     * "No" also records setup outcome 3 before navigating. Started from an account card, that
     * account is reconnected by hand; otherwise the help desk has to reconnect the accounts.
     */
    private fun onNoClick() {
        val presenter = getPromptViewModel()
        presenter.trackButtonClick(presenter, "no", emptyMap<String, String>())
        AnalyticsHolder.getEmitter().logEvent(SetupOutcomeEvent(3))
        val options = getPromptArgs()
        if (options.startedFromAccountCard) {
            // pkey must be non-null whenever the flow starts from an account card, or the !!
            // throws.
            if (options.isAdmin) {
                findNavController().navigate(ActionToReconnectAdminAccount(options.pkey!!))
            } else {
                findNavController().navigate(ActionToReconnectDuoAccount(options.pkey!!))
            }
        } else {
            findNavController().navigate(R.id.action_to_call_helpdesk)
        }
    }

    override fun bindViewModel(vm: ViewModel) {
        stateViewModelDelegate.bindViewModel(vm)
    }

    override val presenter: DelegatingTracker
        get() = getPromptViewModel()

    fun getPromptArgs(): RestoreOldPhonePromptArgs {
        return argsDelegate.value
    }

    fun getPromptViewModel(): DelegatingTracker {
        return stateViewModelDelegate.getViewModel() as DelegatingTracker
    }

    override fun getViewModelClass(): Class<*> {
        return stateViewModelDelegate.viewModelClass
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(promptKey)

    override fun getScreenTracker(): ScreenTracker = getPromptViewModel()

    override fun handleBackPressed() {
        getPromptViewModel().onBackPressed()
    }
}
