/*
 * Handles clicks on six settings preferences, chosen by kind. Four post NavigateAction events to
 * the view model's eventChannel, one records an analytics event and opens the system notification
 * settings for this app, and the last records an analytics event and posts
 * DeleteSecretsDialogAction. Every branch returns true, marking the click as handled.
 */
package app.settings;

import android.content.Intent;

import androidx.preference.Preference;

import analytics.events.ItemSelectedEvent;

import com.welsarix.duomobile.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.Preference.OnPreferenceClickListener;

public final class SettingsClickListener implements OnPreferenceClickListener {
  public final int kind;
  public final SettingsFragment fragment;

  public SettingsClickListener(SettingsFragment settingsFragment, int kind) {
    this.kind = kind;
    this.fragment = settingsFragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    int flags = this.kind;
    SettingsFragment settingsFragment = this.fragment;
    switch (flags) {
      case 0:
        int defaultFlag0 = SettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        BackupSettingsViewModel viewModel = settingsFragment.getViewModel();
        // The navigation code is not the kind itself: kinds 0, 1, 3 and 4 post codes 1, 2, 3 and 0
        // respectively.
        viewModel.eventChannel.setValue(new NavigateAction(viewModel, 1));
        return true;
      case 1:
        int defaultFlag1 = SettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        BackupSettingsViewModel viewModel2 = settingsFragment.getViewModel();
        viewModel2.eventChannel.setValue(new NavigateAction(viewModel2, 2));
        return true;
      case 2:
        int defaultFlag2 = SettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        BackupSettingsViewModel viewModel3 = settingsFragment.getViewModel();
        // The package name goes into the APP_PACKAGE extra so the system notification page opens
        // for this app.
        String packageName = settingsFragment.requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        // Tracked before the launch, so the event is recorded even if startActivity throws.
        viewModel3.analyticsTracker.trackEvent(viewModel3, new ItemSelectedEvent("notifications", null));
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, and
        // this launch goes through activityLauncher.app rather than through the fragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        viewModel3.activityLauncher.app.startActivity(intent);
        return true;
      case 3:
        int defaultFlag3 = SettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        BackupSettingsViewModel viewModel4 = settingsFragment.getViewModel();
        viewModel4.eventChannel.setValue(new NavigateAction(viewModel4, 3));
        return true;
      case 4:
        int defaultFlag4 = SettingsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        BackupSettingsViewModel viewModel5 = settingsFragment.getViewModel();
        viewModel5.eventChannel.setValue(new NavigateAction(viewModel5, 0));
        return true;
      default:
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        BackupSettingsViewModel viewModel6 = settingsFragment.getViewModel();
        // Only this branch and kind 2 send analytics events; the navigation branches post events
        // without tracking.
        viewModel6.analyticsTracker.trackEvent(viewModel6, new ItemSelectedEvent("encrypted_secrets", null));
        // The dialog action is a singleton, so repeated clicks post the same instance to the
        // channel.
        viewModel6.eventChannel.setValue(DeleteSecretsDialogAction.INSTANCE);
        return true;
    }
  }
}
