package com.welsarix.duomobile.ui.requirement_enablement

import app.core.AppNavigator
import app.prefs.Setting
import com.welsarix.duomobile.ui.base.BaseViewModel

/**
 * What a feature still needs before it can run (a runtime permission, or a system setting such as
 * Bluetooth), for the screens that ask the user to enable it. Subclasses say how the state is read.
 *
 * @property permissionPromptShown Set once the system permission prompt was shown; after that a
 * denied permission can only be granted from the app settings.
 */
abstract class RequirementEnablementHelperViewModel(
    private val appNavigator: AppNavigator,
    private val permissionPromptShown: Setting,
) : BaseViewModel() {

    /** What is still missing, in the order it is asked for. */
    enum class EnablementState {
        /** The permission was never asked for: the system prompt can be shown. */
        PERMISSION_REQUIRED,

        /** The permission was asked for and denied: only the app settings can grant it. */
        PERMISSION_DENIED,

        /** The permission is granted but the setting (e.g. Bluetooth) is off. */
        ENABLEMENT_REQUIRED,

        /** Nothing is missing. */
        ENABLED,
    }

    /** Reads the current state; called again on every resume. */
    abstract fun fetchEnablementState(): EnablementState

    /** Whether the system permission prompt has already been shown once. */
    fun promptedForPermission(): Boolean = permissionPromptShown.getValue() == true

    /** Opens this app's page in the system settings, where a denied permission can be granted. */
    fun launchAppSettingsExternally() {
        appNavigator.openAppSettings()
    }

    /**
     * Called with the outcome of the system prompt. The prompt counts as shown either way, so a
     * later denial leads to the app settings instead.
     */
    @Suppress("UNUSED_PARAMETER")
    fun markPermissionPromptShown(granted: Boolean, shouldShowRationale: Boolean) {
        permissionPromptShown.setValue(true)
    }
}
