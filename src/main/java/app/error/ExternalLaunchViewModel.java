/*
 * View model that holds the navigator the error dialog uses to open an error's link address
 * outside the app.
 */
package app.error;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppNavigator;

public final class ExternalLaunchViewModel extends ViewModel {

    public final AppNavigator externalActivityLauncher;

    public ExternalLaunchViewModel(AppNavigator appNavigator) {
        Intrinsics.checkNotNullParameter(appNavigator, "externalActivityLauncher");
        this.externalActivityLauncher = appNavigator;
    }
}
