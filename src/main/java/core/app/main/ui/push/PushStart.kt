package core.app.main.ui.push

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgs
import app.flow3.CompletedStateViewModel
import app.push.ui.PushDenialOutcome
import app.push.ui.pushDataViewModels

/**
 * The push graph's shared state, which its start screen waits on: how the push flow ended, once it
 * has (the flow's completion state, as the notification container keeps it).
 */
typealias PushStartViewModel = CompletedStateViewModel

/** Builds the push graph's state with the push being answered as what decides the outcome. */
class PushStartViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PushStartViewModel(fragment.pushDataViewModels().value) as T
}

/** Arguments of the push graph's start screen: the push it was opened with, if any. */
data class PushStartNavArgs(val pushData: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PushStartNavArgs = PushStartNavArgs(bundle.getString("push_data"))
    }
}

/** The activity hosting the push graph: it takes over once the push flow has ended. */
interface PushStartHost {
    fun handleState(state: PushDenialOutcome)
}
