package app.config;

import analytics.UiActionHandler;

import androidx.emoji2.text.FetchSettings;

import coroutines.ConfigScope;

import exceptions.ExceptionManager;
import exceptions.ExceptionManagerImpl;

import fetch.ConfigFetcher;

import helpers.ViewBindings;

import jobs.ConfigUpdateJob;

import remoteconfig.ErrorListener;
import remoteconfig.RemoteConfig;

import scopes.ScopeFactory;

import tasks.Tasks;

/**
 * Owns the Firebase remote config and signals {@link #scope} once its first fetch has finished.
 */
public final class ConfigController {
  public final RemoteConfig remoteConfig;
  public final LaunchPrefs launchPrefs;
  public final ExceptionManager exceptionHandler;
  public final ConfigScope scope;

  /**
   * Throws IllegalStateException if ViewBindings.exceptionManager is still null. Construct this
   * only after that manager is set.
   */
  public ConfigController(RemoteConfig remoteConfig, LaunchPrefs launchPrefs) {
    ExceptionManagerImpl exceptionManager = ViewBindings.exceptionManager;
    if (exceptionManager == null) {
      throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
    }
    this.remoteConfig = remoteConfig;
    this.launchPrefs = launchPrefs;
    this.exceptionHandler = exceptionManager;
    UiActionHandler initFirebase = new UiActionHandler(3, this);
    ErrorListener firebaseRemoteConfigSettings = new ErrorListener();
    firebaseRemoteConfigSettings.fetchInterval = ConfigFetcher.DEFAULT_FETCH_INTERVAL;
    // initFirebase may change fetchInterval. It must run before the interval is copied into
    // microRemoteConfigSettings below.
    initFirebase.invoke(firebaseRemoteConfigSettings);
    FetchSettings microRemoteConfigSettings = new FetchSettings();
    microRemoteConfigSettings.fetchTimeout = 60L;
    microRemoteConfigSettings.minimumFetchInterval = firebaseRemoteConfigSettings.fetchInterval;
    // Assigned before the setup task is scheduled, because the completion chain emits into this
    // scope.
    this.scope = ScopeFactory.createScope();
    ConfigUpdateJob setup = new ConfigUpdateJob(remoteConfig, 4, microRemoteConfigSettings);
    // The listener is added on completion, so the fetch starts even if setup failed.
    Tasks.call(remoteConfig.executor, setup).addOnCompleteListener(new ConfigTaskListener(this, 0));
  }
}
