package unnamed

import androidx.lifecycle.ViewModel
import app.di.FeatureImpl
import app.di.FeatureRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the feature overrides screen: one [FeatureOverrideState] per feature flag, in the order
 * given.
 */
class OverridesViewModel(repository: FeatureRepository, features: List<FeatureImpl>) : ViewModel() {
    val overrides: List<FeatureOverrideState> = features.map { FeatureOverrideState(it, repository) }
}

/**
 * One flag on the overrides screen: its evaluated and remote values and its local override. The
 * flows are republished after each change made here.
 */
class FeatureOverrideState(val flag: FeatureImpl, private val repository: FeatureRepository) {
    private val mutableEvaluated = MutableStateFlow(flag.isEnabled())
    val evaluated: StateFlow<Boolean> = mutableEvaluated.asStateFlow()

    private val mutableRemote = MutableStateFlow(repository.getBoolean(flag.name))
    val remote: StateFlow<Boolean> = mutableRemote.asStateFlow()

    private val mutableIsOverrideSet = MutableStateFlow(repository.getCachedOverride(flag.name) != null)
    val isOverrideSet: StateFlow<Boolean> = mutableIsOverrideSet.asStateFlow()

    private val mutableOverrideValue = MutableStateFlow(repository.getCachedOverride(flag.name) ?: false)
    val overrideValue: StateFlow<Boolean> = mutableOverrideValue.asStateFlow()

    fun setOverride(value: Boolean) {
        repository.setOverride(flag.name, value)
        refresh()
    }

    /** Drops the override; the removal and the JSON write happen under the overrides' lock. */
    fun clearOverride() {
        val values = repository.getValues()
        synchronized(values) {
            values.remove(flag.name)
            repository.localOverrides.setValue(repository.store.toJson(values))
        }
        refresh()
    }

    private fun refresh() {
        val override = repository.getCachedOverride(flag.name)
        mutableIsOverrideSet.value = override != null
        // With no override the switch keeps showing the last value, ready to be set again.
        if (override != null) {
            mutableOverrideValue.value = override
        }
        mutableEvaluated.value = flag.isEnabled()
        mutableRemote.value = repository.getBoolean(flag.name)
    }
}
