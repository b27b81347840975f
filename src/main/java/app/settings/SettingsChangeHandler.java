/*
 * Handles five kinds of values pushed to a SettingsFragment, chosen by kind: a share-logs trigger,
 * a navigation callback, a restart dialog request, the screenshots switch state and the analytics
 * toggle state. Each branch casts the incoming object to the type that branch expects and returns
 * Unit.
 */
package app.settings;

import android.view.View;

import androidx.preference.Preference;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.settings.LinkedSwitchPreference;
import com.welsarix.duomobile.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.tags.CoroutineBuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.prefs.SettingKey;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.Unit;

public final class SettingsChangeHandler extends Lambda implements Function1 {
  public final int kind;
  public final SettingsFragment fragment;

  public SettingsChangeHandler(SettingsFragment settingsFragment, int kind) {
    super(1);
    this.kind = kind;
    this.fragment = settingsFragment;
  }

  @Override
  public final Object invoke(Object object) {
    int flags = this.kind;
    Unit unit = Unit.INSTANCE;
    SettingsFragment settingsFragment = this.fragment;
    switch (flags) {
      case 0:
        // Only true launches ShareLogsAction on the view model's coroutine scope; false is
        // ignored.
        if (((Boolean)object).booleanValue()) {
          BackupSettingsViewModel viewModel = settingsFragment.getViewModel();
          CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, continuation) -> new ShareLogsAction(viewModel).run((Continuation) continuation), 3);
        }
        return unit;
      case 1:
        Function1 function1 = (Function1)object;
        // The received function is handed the fragment's NavController, so the sender decides
        // where to navigate.
        function1.invoke(NavHostFragment.findNavController(settingsFragment));
        return unit;
      case 2:
        // The value itself is never read; any emission opens the restart-required dialog.
        Void ignored = (Void)object;
        NavHostFragment.findNavController(settingsFragment).navigate(R.id.nav_restart_required_dialog, null, null);
        return unit;
      case 3:
        Boolean allowScreenshots = (Boolean)object;
        Lazy lazyValue = SettingKey.keysByName;
        // checkNotNull throws if the preference is absent from the hierarchy, and the cast
        // requires it to be a LinkedSwitchPreference.
        Preference preference = settingsFragment.findPreference("temp_allow_screenshots");
        Intrinsics.checkNotNull(preference);
        LinkedSwitchPreference linkedSwitchPreference = (LinkedSwitchPreference)preference;
        // A null Boolean fails this check and throws instead of reaching the unboxing call.
        Intrinsics.checkNotNullExpressionValue(allowScreenshots, "it");
        linkedSwitchPreference.setChecked(allowScreenshots.booleanValue());
        return unit;
      default:
        AnalyticsToggleState analyticsToggleState = (AnalyticsToggleState)object;
        Lazy lazyValue2 = SettingKey.keysByName;
        Preference preference2 = settingsFragment.findPreference("enable_tracking");
        Intrinsics.checkNotNull(preference2);
        LinkedSwitchPreference linkedSwitchPreference2 = (LinkedSwitchPreference)preference2;
        // The summary tells whether the user may change tracking, based on endUserConfigurable.
        int summaryId = analyticsToggleState.endUserConfigurable ? R.string.PREFS_TRACK_SUMMARY : R.string.PREFS_TRACK_DISABLED_SUMMARY;
        linkedSwitchPreference2.setSummary(linkedSwitchPreference2.getContext().getString(summaryId));
        // Switch visibility follows endUserConfigurable; when an item view is already bound,
        // bindSwitch re-applies it to that view, and with no view yet nothing is rebound here.
        boolean configurable = linkedSwitchPreference2.switchVisible = analyticsToggleState.endUserConfigurable;
        View view = linkedSwitchPreference2.itemView;
        if (view != null) {
            linkedSwitchPreference2.bindSwitch(view);
        }
        // The background follows the same configurable flag as switch visibility.
        linkedSwitchPreference2.showBackground = configurable;
        // The checked state comes from toggleOn regardless of whether the switch is visible.
        linkedSwitchPreference2.setChecked(analyticsToggleState.toggleOn);
        return unit;
    }
  }
}
