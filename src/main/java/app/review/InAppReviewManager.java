package app.review;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import app.analytics.AnalyticsLogger;
import app.di.Feature;
import app.di.FeatureImpl;
import app.prefs.Settings2;

import analytics.errors.DevAnalyticsException;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import clock.Clock;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import exceptions.ExceptionProvider;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import restore.AppHelpers;

import java.util.Map;

/**
 * Manager for handling in-app reviews. Will be responsible for determining when to prompt the
 * user, interfacing with the Play Store and then analytics for tracking the events.
 */
public final class InAppReviewManager {
  public final Settings2 settings;
  public final Clock clock;
  public final Feature feature;
  public final ReviewManager reviewManager;
  public final AppHelpers taskWaiter;
  public final AnalyticsLogger exceptionManager;

  /** On [InAppReviewManager] init, we check for GP presence. */
  public final boolean playStoreInstalled;


  public InAppReviewManager(Application context, Settings2 settings, Clock clock, FeatureImpl feature) {
    Context applicationContext = context.getApplicationContext();
    // Falls back to the given context when the application context is null.
    Context reviewContext = applicationContext == null ? context : applicationContext;
    ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
    AppHelpers taskWaiter = new AppHelpers(28);
    AnalyticsLogger exceptionManager = ExceptionProvider.manager;
    // Construction fails here, before the argument checks, if ExceptionProvider has no manager
    // yet.
    if (exceptionManager == null) {
      throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
    }
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(settings, "settings");
    Intrinsics.checkNotNullParameter(clock, "clock");
    Intrinsics.checkNotNullParameter(feature, "feature");
    this.settings = settings;
    this.clock = clock;
    this.feature = feature;
    this.reviewManager = reviewManager;
    this.taskWaiter = taskWaiter;
    this.exceptionManager = exceptionManager;
    boolean playStoreInstalled = false;

    try {
      // Counts as installed only when the label is exactly "Google Play Store"; any other label,
      // or no such package, leaves it false.
      CharSequence label = context.getPackageManager().getPackageInfo("com.android.vending", 1).applicationInfo.loadLabel(context.getPackageManager());
      if (Intrinsics.areEqual(label, "Google Play Store")) {
        playStoreInstalled = true;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // No Play Store package: treated as not installed.
    }
    // Checked once per instance; a Play Store installed or removed later is not seen.
    this.playStoreInstalled = playStoreInstalled;
  }
  /**
   * Should show the in-app review for the user. Review will be considered if ALL are true:
   * - the feature flag is enabled
   * - gplay store app present
   * - user has not already been prompted
   * - has been more than 180 days since the user was last prompted
   */
  public final boolean shouldPrompt(boolean reportIssue) {
    boolean shouldPrompt = true;
    // Checks run in order and return on the first failure, so only that reason is reported.
    if (!((FeatureImpl) this.feature).isEnabled()) {
      if (reportIssue) {
        this.reportIssue("feature not enabled", null);
      }

      return false;
    } else if (!this.playStoreInstalled) {
      if (reportIssue) {
        this.reportIssue("no play store installed", null);
      }

      return false;
    } else {
      Boolean doNotPrompt = this.settings.doNotPromptForReviewAgain.getValue();
      // A missing value counts as false.
      if (doNotPrompt != null && doNotPrompt) {
        if (reportIssue) {
          this.reportIssue("cannot prompt again", (Throwable)null);
        }

        return false;
      } else {
        long now = this.clock.currentTimeMillis();
        Long timestamp = this.settings.lastPromptedForReviewTimestamp.getValue();
        // 15552000000 ms is 180 days. An unset timestamp counts as 0, so a never-prompted user
        // passes. Exactly 180 days still blocks.
        if ((now - (timestamp != null ? timestamp : 0L)) <= 15552000000L) {
          shouldPrompt = false;
          if (reportIssue) {
            this.reportIssue("amidst cool down period", (Throwable)null);
          }
        }

        return shouldPrompt;
      }
    }
  }

  public final void reportIssue(String message, Throwable throwable) {
    DevAnalyticsIssue issue = DevAnalyticsIssue.REVIEW_ERROR;
    // timeSinceLastPrompt carries the stored timestamp as text, or "null" when unset.
    Pair[] entries = new Pair[]{new Pair("message", message), new Pair("timeSinceLastPrompt", String.valueOf(this.settings.lastPromptedForReviewTimestamp.getValue()))};
    Map map = MapsKt.mapOf(entries);
    DevAnalyticsException event = new DevAnalyticsException(issue, throwable, map);
    ((AnalyticsLogger) this.exceptionManager).logIssue(event);
  }
}
