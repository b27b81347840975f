/*
 * Holds the setting that stores the app install ID, typed as a general Setting.
 */
package app.analytics;

import app.prefs.Setting;
import app.prefs.StringSetting;

public final class AppInstallIdHolder {
  public final Setting appInstallId;

  public AppInstallIdHolder(StringSetting appInstallIdSetting) {
    this.appInstallId = appInstallIdSetting;
  }
}
