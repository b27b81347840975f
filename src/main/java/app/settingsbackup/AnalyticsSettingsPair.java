package app.settingsbackup;

import androidx.annotation.NonNull;

import app.prefs.BooleanSetting;
import app.prefs.Setting;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs the two analytics settings so they travel together. Both must be BooleanSettings, though
 * the fields expose only the wider Setting type.
 */
public final class AnalyticsSettingsPair {

  /** Setting to keep track of if the analytics disclosure has been acknowledged. */
  @NonNull public final Setting disclosureAcknowledgedSetting;

  /** Setting to store if analytics tracking is enabled or not. */
  @NonNull public final Setting trackingSetting;

  /**
   * @param analyticsDisclosureAcknowledgedSetting Setting to keep track if the analytics
   *        disclosure has been acknowledged.
   * @param analyticsTrackingSetting Setting to store if analytics tracking is enabled or not.
   */
  public AnalyticsSettingsPair(
    @NonNull BooleanSetting analyticsDisclosureAcknowledgedSetting,
    @NonNull BooleanSetting analyticsTrackingSetting) {
    // A null for either argument throws here, before any field is assigned.
    Intrinsics.checkNotNullParameter(analyticsDisclosureAcknowledgedSetting, "analyticsDisclosureAcknowledgedSetting");
    Intrinsics.checkNotNullParameter(analyticsTrackingSetting, "analyticsTrackingSetting");
    disclosureAcknowledgedSetting = analyticsDisclosureAcknowledgedSetting;
    trackingSetting = analyticsTrackingSetting;
  }
}
