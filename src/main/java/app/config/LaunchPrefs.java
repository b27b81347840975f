/*
 * The stored version is read once, in the constructor, and is 0 when none was saved; configVersion
 * and loaded are fixed values set there too.
 */
package app.config;

import android.content.SharedPreferences;

/**
 * Reads the app version recorded at the last launch.
 */
public final class LaunchPrefs {
  public final SharedPreferences prefs;
  public final int configVersion;
  public final boolean loaded;
  public final int lastLaunchedVersion;

  public LaunchPrefs(SharedPreferences prefs) {
    this.prefs = prefs;
    this.configVersion = 4070010;
    this.loaded = false;
    this.lastLaunchedVersion = prefs.getInt(LAST_LAUNCHED_APP_VERSION, 0);
  }

  private static final String LAST_LAUNCHED_APP_VERSION = "last_launched_app_version";
}
