/*
 * Runs the two steps that follow the building of a ConfigController. Kind 0 reacts to the settings
 * being applied by starting a fetch-and-activate. Kind 1 reports how that fetch ended and then
 * signals the controller's scope flow. One class serves both steps and picks its branch by kind,
 * and each kind 0 listener creates the kind 1 listener that runs after it.
 */
package app.config;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import io.Analytics;
import analytics.errors.DevAnalyticsException;

public final class ConfigTaskListener implements OnCompleteListener {
  public final int kind;
  public final ConfigController owner;

  public ConfigTaskListener(ConfigController owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onComplete(Task it) {
    // Kind 0 does not check whether applying the settings succeeded; the fetch starts in either
    // case. Every kind other than 0 takes the default branch.
    switch (kind) {
      case 0:
        {
          ConfigController this$0 = owner;
          Intrinsics.checkNotNullParameter(this$0, "this$0");
          Intrinsics.checkNotNullParameter(it, "it");
          // Fetches the remote values and activates them; a kind 1 listener runs on completion,
          // whether the chain succeeded or failed.
          this$0.remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigTaskListener(this$0, 1));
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
            Exception e = it.getException();
            Analytics.logError(e);
            DevAnalyticsException event;
            // Only throttling and server failures become a DevAnalyticsException for the exception
            // handler; any other failure goes only to Analytics.logError.
            if (e instanceof FirebaseRemoteConfigFetchThrottledException) {
              DevAnalyticsIssue issue = DevAnalyticsIssue.FIREBASE_REMOTE_CONFIG_THROTTLED;
              event = new DevAnalyticsException(issue, e, 4);
            } else if (e instanceof FirebaseRemoteConfigServerException) {
              DevAnalyticsIssue issue = DevAnalyticsIssue.FIREBASE_REMOTE_CONFIG_SERVER_EXCEPTION;
              event = new DevAnalyticsException(issue, e, 4);
            } else {
              event = null;
            }
            if (event != null) {
              this$0.exceptionHandler.logIssue(event);
            }
          }
          // Reached after both success and failure, so collectors waiting on scope are released
          // even when the fetch failed.
          Unit configUpdate = Unit.INSTANCE;
          this$0.scope.tryEmit(configUpdate);
          return;
        }
    }
  }
}
