package app.config;

import analytics.UiActionHandler;

import app.analytics.AnalyticsLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import exceptions.ExceptionProvider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Owns the Firebase remote config and signals {@link #scope} once its first fetch has finished.
 */
public final class ConfigController {
  public final FirebaseRemoteConfig remoteConfig;
  public final LaunchPrefs launchPrefs;
  public final AnalyticsLogger exceptionHandler;
  /** Emits Unit (and replays it) once the first fetch has finished, successfully or not. */
  public final MutableSharedFlow scope;

  /**
   * Throws IllegalStateException if ExceptionProvider.manager is still null. Construct this
   * only after that manager is set.
   */
  public ConfigController(FirebaseRemoteConfig remoteConfig, LaunchPrefs launchPrefs) {
    AnalyticsLogger exceptionManager = ExceptionProvider.manager;
    if (exceptionManager == null) {
      throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
    }
    this.remoteConfig = remoteConfig;
    this.launchPrefs = launchPrefs;
    this.exceptionHandler = exceptionManager;
    UiActionHandler initFirebase = new UiActionHandler(3, this);
    FirebaseRemoteConfigSettings.Builder firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
    // initFirebase may change the fetch interval. It must run before the settings are built into
    // microRemoteConfigSettings below.
    initFirebase.invoke(firebaseRemoteConfigSettings);
    FirebaseRemoteConfigSettings microRemoteConfigSettings = firebaseRemoteConfigSettings.build();
    // Assigned before the setup task is scheduled, because the completion chain emits into this
    // scope.
    this.scope = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    // The listener is added on completion, so the fetch starts even if setup failed.
    remoteConfig.setConfigSettingsAsync(microRemoteConfigSettings).addOnCompleteListener(new ConfigTaskListener(this, 0));
  }
}
