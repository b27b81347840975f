package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * The main menu's two jobs, started by [MainMenuViewModel]. Kind 0 counts the feature overrides
 * whose value differs from the remote one (the badge of the "Overrides" entry) and rebuilds the
 * menu, at the start and whenever a setting changes, since the overrides and the overrides entry
 * are settings; kind 1 rebuilds the menu whenever the accounts change, since the security checkup
 * entry depends on them.
 */
class MainMenuCoroutine(private val viewModel: MainMenuViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val overrides = viewModel.settingsSnapshot
            viewModel.settingChanges.state.onStart { emit(Unit) }.collect {
                @Suppress("UNCHECKED_CAST")
                val values = overrides.getValues() as Map<String, Boolean>
                viewModel.overridesBadgeCount = values.count { (name, value) -> value != overrides.getBoolean(name) }
                viewModel.refreshMenuItems()
            }
        } else {
            viewModel.accountSource.stateFlow.collect { viewModel.refreshMenuItems() }
        }
    }
}
