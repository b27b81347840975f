/*
 * Drives the DRIVE_OUT_OF_SPACE call to action, whose action tries to open the Google Drive app
 * and falls back to the Drive website. The constructor takes the exception logger from
 * ExceptionProvider and fails at once if that logger is not set yet, so ExceptionProvider must be
 * initialized before this view model is built. performAction logs the interaction and then
 * launches Drive. If the app is missing, the URL is opened through the navigator, and any other
 * launch failure is reported as a dev analytics issue instead of being thrown.
 */
package app.restore3;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import analytics.errors.DevAnalyticsException;
import app.analytics.AnalyticsLogger;
import app.analytics2.UserPropertyLogger;
import app.core.AppNavigator;
import exceptions.ExceptionProvider;
import kotlin.jvm.internal.Intrinsics;

public final class DriveOutOfSpaceViewModel extends BaseCallToActionViewModel {
    public final AppNavigator externalLauncher;
    public final AnalyticsLogger exceptionManager;
    public final CallToActionResources style;

    public DriveOutOfSpaceViewModel(AppNavigator externalLauncher, CallToActionRepository callToActionRepository, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        AnalyticsLogger manager = ExceptionProvider.manager;
        // Checked before the parameter checks, so a missing manager throws IllegalStateException
        // even when every argument is valid.
        if (manager == null) {
            throw new IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
        }
        Intrinsics.checkNotNullParameter(externalLauncher, "externalLauncher");
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.externalLauncher = externalLauncher;
        this.exceptionManager = manager;
        this.style = new CallToActionResources(1);
    }

    @Override
    public CallToActionType getType() {
        return CallToActionType.DRIVE_OUT_OF_SPACE;
    }

    @Override
    public CtaStyle getStyle() {
        return style;
    }

    @Override
    public void performAction() {
        String url;
        AnalyticsLogger logger;
        var launcher = this.externalLauncher;
        this.trackAction(1, 1);
        // The intent is limited to the Drive package, so if that app is not installed nothing
        // resolves and startActivity throws ActivityNotFoundException.
        var intent = new Intent();
        intent.setPackage("com.google.android.apps.docs");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.MAIN");
        try {
            launcher.app.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            url = "https://www.drive.google.com";
            launcher.openUrl(url);
        } catch (Exception failure) {
            var issue = new DevAnalyticsException(DevAnalyticsIssue.CANNOT_LAUNCH_GOOGLE_DRIVE_INTERACTION, failure);
            logger = this.exceptionManager;
            logger.logIssue(issue);
        }
    }
}
