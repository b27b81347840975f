/*
 * Turns a backup JSON string into a SettingsBackup through Gson, treating a missing or null flag
 * as false.
 */
package app.settingsbackup;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class SettingsBackupParser {
  public final Gson gson;
  public SettingsBackupParser(Gson gson) {
    this.gson = gson;
  }

  public final SettingsBackup fromJson(String settingsBackupJson) {
    Intrinsics.checkNotNullParameter(settingsBackupJson, "settingsBackupJson");
    Object obj = gson.fromJson(settingsBackupJson, SettingsBackupJson.class);
    // Gson returns null for empty input, which fails this check with an exception; malformed JSON
    // makes Gson itself throw.
    Intrinsics.checkNotNullExpressionValue(obj, "gson.fromJson(settingsBa\u2026gsBackupJson::class.java)");
    SettingsBackupJson json = (SettingsBackupJson) obj;
    // Example: {"analyticsTrackingEnabled":true} yields tracking true and disclosure acknowledged
    // false.
    return new SettingsBackup(
      (json.analyticsTrackingEnabled) != null ? json.analyticsTrackingEnabled : false,
      (json.analyticsDisclosureAcknowledged) != null ? json.analyticsDisclosureAcknowledged : false
    );
  }
}
