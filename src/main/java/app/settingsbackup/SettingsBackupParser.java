package app.settingsbackup;

import kotlin.jvm.internal.Intrinsics;

import pg.n_2;

public final class SettingsBackupParser {
  public final n_2 gson;
  public SettingsBackupParser(n_2 gson) {
    this.gson = gson;
  }

  /**
   * Any flag that is missing or null in the JSON comes back false. A null result from c throws
   * before the cast rather than yielding a default backup.
   */
  public final SettingsBackup fromJson(String settingsBackupJson) {
    Intrinsics.checkNotNullParameter(settingsBackupJson, "settingsBackupJson");
    Object obj = gson.c(SettingsBackupJson.class, settingsBackupJson);
    Intrinsics.checkNotNullExpressionValue(obj, "gson.fromJson(settingsBa\u2026gsBackupJson::class.java)");
    SettingsBackupJson json = (SettingsBackupJson) obj;
    return new SettingsBackup(
      (json.analyticsTrackingEnabled) != null ? json.analyticsTrackingEnabled : false,
      (json.analyticsDisclosureAcknowledged) != null ? json.analyticsDisclosureAcknowledged : false
    );
  }
}
