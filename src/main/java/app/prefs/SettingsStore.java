package app.prefs;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SettingsStore {
  public final SharedFlow state;
  // SharedPreferences keeps its listeners weakly, so the store holds this one.
  public final PreferenceChangeListener listener;

  public SettingsStore(SharedPreferences sharedPreferences) {
    // Emits the SettingKey of each changed preference to whoever collects the state.
    MutableSharedFlow changes = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
    listener = new PreferenceChangeListener(changes);
    sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    state = FlowKt.asSharedFlow(changes);
  }
}
