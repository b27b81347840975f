/*
 * Drives the NO_NETWORK call to action. It reports that type and returns a style built once in the
 * constructor. On performAction it logs the interaction, then opens the system internet
 * connectivity panel through the navigator's app object.
 */
package app.restore3;

import android.content.Intent;

import app.analytics2.UserPropertyLogger;
import app.core.AppNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class NoNetworkViewModel extends BaseCallToActionViewModel {
    public final AppNavigator externalLauncher;
    public final CallToActionResources style;

    public NoNetworkViewModel(AppNavigator externalLauncher, CallToActionRepository callToActionRepository, UserPropertyLogger analyticsEmitter) {
        super(callToActionRepository, analyticsEmitter);
        Intrinsics.checkNotNullParameter(externalLauncher, "externalLauncher");
        Intrinsics.checkNotNullParameter(callToActionRepository, "callToActionRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        this.externalLauncher = externalLauncher;
        this.style = new CallToActionResources(4);
    }

    @Override
    public CallToActionType getType() {
        return CallToActionType.NO_NETWORK;
    }

    @Override
    public CtaStyle getStyle() {
        return style;
    }

    @Override
    public void performAction() {
        this.trackAction(1, 1);
        AppNavigator launcher = this.externalLauncher;
        // This is a settings panel action. Unlike the Drive view model, no catch surrounds
        // startActivity, so an ActivityNotFoundException raised where the panel is unavailable
        // reaches the caller.
        Intent intent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.app.startActivity(intent);
    }
}
