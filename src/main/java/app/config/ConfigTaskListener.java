package app.config;

import androidx.fragment.app.LogForwarder;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import core.Unit;

import exceptions.ExceptionManagerImpl;

import fetch.ConfigCache;
import fetch.ConfigFetcher;

import fetchcalls.FetchCallable;

import intrinsics.Intrinsics;

import io.Analytics;

import analytics.errors.DevAnalyticsException;

import java.util.HashMap;

import mappers.ErrorMapper;

import remoteconfig.ConfigServerException;
import remoteconfig.ConfigSuccessListener;
import remoteconfig.ConfigThrottledException;
import remoteconfig.RemoteConfig;

import tasks.Task;
import tasks.TaskCompletion;
import tasks.TaskSuccessListener;

import valuemappers.ValueMapper;

/**
 * Completion listener for the remote config chain. Kind 0 starts a fetch after setup finishes. Any
 * other kind reports the result and signals the controller's scope.
 */
public final class ConfigTaskListener implements TaskSuccessListener {
  public final int kind;
  public final ConfigController owner;

  public ConfigTaskListener(ConfigController owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onSuccess(Task it) {
    switch (kind) {
      case 0:
        {
          ConfigController this$0 = owner;
          Intrinsics.checkNotNullParameter(this$0, "this$0");
          Intrinsics.checkNotNullParameter(it, "it");
          RemoteConfig remoteConfig = this$0.remoteConfig;
          ConfigFetcher fetcher = remoteConfig.fetcher;
          ConfigCache configCache = fetcher.cache;
          // getClass() throws NullPointerException here if the fetcher has no cache.
          configCache.getClass();
          // Whatever is stored under the minimum-fetch-interval key is passed to FetchCallable.
          // DEFAULT_FETCH_INTERVAL is used when the key is absent.
          long lastFetchCompletionTimeMillis = configCache.prefs.getLong("minimum_fetch_interval_in_seconds", ConfigFetcher.DEFAULT_FETCH_INTERVAL);
          // A fresh map, so adding the fetch-type header leaves fetcher.customHeaders unchanged.
          HashMap map = new HashMap(fetcher.customHeaders);
          map.put("X-Firebase-RC-Fetch-Type", "BASE/1");
          Task installationIdTask = fetcher.installations.getToken();
          FetchCallable fetchFromBackendCallable = new FetchCallable(fetcher, lastFetchCompletionTimeMillis, map);
          // The backend fetch runs on the fetcher's executor, and only after the installation
          // token task completes.
          TaskCompletion activateTask = installationIdTask.continueWithTask(fetcher.executor, fetchFromBackendCallable).onSuccessTask(ValueMapper.INSTANCE, new ErrorMapper(23));
          ConfigSuccessListener applyConfig = new ConfigSuccessListener(remoteConfig);
          TaskCompletion applyConfigTask = activateTask.onSuccessTask(remoteConfig.executor, applyConfig);
          // A kind 1 listener runs on completion, whether the chain succeeded or failed.
          applyConfigTask.addOnCompleteListener(new ConfigTaskListener(this$0, 1));
          return;
        }
      default:
        {
          ConfigController this$0 = owner;
          Intrinsics.checkNotNullParameter(this$0, "this$0");
          Intrinsics.checkNotNullParameter(it, "task");
          if (it.isSuccessful()) {
            Boolean activated = (Boolean) it.getResult();
            Analytics.onSuccess();
          } else {
            it.getException();
            Object[] args = new Object[0];
            Analytics.logger.getClass();
            LogForwarder.forward(args);
            Exception e = it.getException();
            DevAnalyticsException event;
            // Only throttled and server exceptions reach the exception manager. Other failures are
            // only forwarded to the log.
            if (e instanceof ConfigThrottledException) {
              DevAnalyticsIssue issue = DevAnalyticsIssue.FIREBASE_REMOTE_CONFIG_THROTTLED;
              event = new DevAnalyticsException(issue, e, 4);
            } else if (e instanceof ConfigServerException) {
              DevAnalyticsIssue issue = DevAnalyticsIssue.FIREBASE_REMOTE_CONFIG_SERVER_EXCEPTION;
              event = new DevAnalyticsException(issue, e, 4);
            } else {
              event = null;
            }
            if (event != null) {
              ExceptionManagerImpl exceptionHandler = (ExceptionManagerImpl) this$0.exceptionHandler;
              exceptionHandler.logIssue(event);
            }
          }
          // This runs on both the success and failure paths, so collectors of scope are signalled
          // either way.
          Unit configUpdate = Unit.INSTANCE;
          this$0.scope.emit(configUpdate);
          return;
        }
    }
  }
}
