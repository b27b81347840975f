/*
 * One-argument callback whose behavior for a SettingsFragment depends on selector. Selector 0
 * starts a view-model coroutine when given true, and 1 passes the fragment's navigator to the
 * given function. Selector 2 applies a TrackingState to the enable_tracking switch, and any other
 * value sets the temp_allow_screenshots switch. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;

import androidx.preference.Preference;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.settings.LinkedSwitchPreference;
import com.welsarix.duomobile.ui.settings.SettingsFragment;

public final class SettingsFragmentCallback implements UnaryFunction {

    public final int selector;

    public final SettingsFragment fragment;

    public SettingsFragmentCallback(SettingsFragment settingsFragment, int i) {
        this.selector = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        UnitValue unit = UnitValue.INSTANCE;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                // false does nothing here; unit is still returned.
                if (((Boolean) obj).booleanValue()) {
                    MainViewModel settingsViewModel = settingsFragment.getSettingsViewModel();
                    MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda(settingsViewModel, null, 10);
                    // The work is launched in the scope that ViewModelScopes.getViewModelScope
                    // gives for the settings view model.
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(settingsViewModel), null, null, new MultiStepCoroutine(settingsViewModel, multiSuspendLambda, null, 12), 3);
                }
                return unit;
            case 1:
                ((UnaryFunction) obj).invoke(NavHelper.navigatorFor(settingsFragment));
                return unit;
            case 2:
                TrackingState trackingState = (TrackingState) obj;
                BackupAccountTypeCompanion companion = BackupAccountType.COMPANION;
                Preference trackingPreference = settingsFragment.findPreference("enable_tracking");
                // If the preference is not found, getClass throws NullPointerException before the
                // cast.
                trackingPreference.getClass();
                LinkedSwitchPreference linkedSwitchPreference = (LinkedSwitchPreference) trackingPreference;
                boolean z = trackingState.enabled;
                // The summary follows enabled: PREFS_TRACK_SUMMARY when true,
                // PREFS_TRACK_DISABLED_SUMMARY otherwise.
                linkedSwitchPreference.setSummary(linkedSwitchPreference.getContext().getString(z ? R.string.PREFS_TRACK_SUMMARY : R.string.PREFS_TRACK_DISABLED_SUMMARY));
                // linkEnabled is set before the rebind, so an existing linkView picks up the new
                // value; when linkView is null, nothing is rebound here.
                linkedSwitchPreference.linkEnabled = z;
                View view = linkedSwitchPreference.linkView;
                if (view != null) {
                    linkedSwitchPreference.bindLinkView(view);
                }
                linkedSwitchPreference.linkVisible = z;
                // The checked state comes from checked, separately from enabled, so the switch can
                // be on while its link is disabled.
                linkedSwitchPreference.setChecked(trackingState.checked);
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                BackupAccountTypeCompanion companion2 = BackupAccountType.COMPANION;
                Preference screenshotsPreference = settingsFragment.findPreference("temp_allow_screenshots");
                // A missing temp_allow_screenshots preference throws NullPointerException here.
                screenshotsPreference.getClass();
                LinkedSwitchPreference linkedSwitchPreference2 = (LinkedSwitchPreference) screenshotsPreference;
                // A null Boolean throws here, before the switch is touched.
                bool.getClass();
                linkedSwitchPreference2.setChecked(bool.booleanValue());
                return unit;
        }
    }
}
