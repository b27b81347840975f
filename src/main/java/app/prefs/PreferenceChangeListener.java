/*
 * Bridges SharedPreferences change events to a flow. Each changed preference name is mapped back
 * to its SettingKey through the lazily built keysByName map and emitted to collectors.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Map;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final MutableSharedFlow callback;

  public PreferenceChangeListener(MutableSharedFlow callback) {
    this.callback = callback;
  }

  // from SharedPreferences.OnSharedPreferenceChangeListener

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // A null key, or any preference name not declared in SettingKey, produces no emission.
    if (key != null) {
      SettingKey settingKey = (SettingKey) ((Map) SettingKey.keysByName.getValue()).get(key);
      if (settingKey != null) {
        // tryEmit never suspends, and its boolean result is ignored, so any value the flow refuses
        // is lost. The flow built in SettingsStore drops its oldest entry when full.
        callback.tryEmit(settingKey);
      }
    }
  }
}
