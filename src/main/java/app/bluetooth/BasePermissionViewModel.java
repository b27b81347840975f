/*
 * Shared base for the Bluetooth prompt view models. Each subclass supplies the title, body and
 * button string resources, a permission type and a state check. This class forwards screen and
 * button analytics to one ScreenTrackerImpl that it owns. The constructor runs checkTransaction
 * before any subclass constructor body, so subclass fields are still unset during that call.
 * screenType derives the analytics label from getTitleRes alone.
 */
package app.bluetooth;

import androidx.lifecycle.ViewModel;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType;

import app.analytics2.ScreenTracker;
import app.analytics2.ScreenTrackerImpl;
import app.analytics2.UserPropertyLogger;
import app.error.ErrorMessageMapper;
import app.labels.AnalyticsLabel;
import app.labels.FeatureLabel;
import app.push.ui.GardeLiaViewModel;
import app.push.ui.PushViewModelBase;
import app.push4.TransactionStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class BasePermissionViewModel extends PushViewModelBase implements ScreenTracker {
    /**
     * Owned by this view model; onBackPressed, trackButtonClick and setScreen only forward to it,
     * while screenType is worked out locally.
     */
    public final ScreenTrackerImpl screenHistory = new ScreenTrackerImpl();

    public BasePermissionViewModel(TransactionStore transactionStore, ErrorMessageMapper errorMessageMapper, GardeLiaViewModel gardeLiaViewModel, UserPropertyLogger userPropertyLogger) {
        super(transactionStore, errorMessageMapper, gardeLiaViewModel, userPropertyLogger);
        Intrinsics.checkNotNullParameter(transactionStore, "pushTransactionRepository");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "errorMessageMapper");
        Intrinsics.checkNotNullParameter(gardeLiaViewModel, "pushData");
        Intrinsics.checkNotNullParameter(userPropertyLogger, "analyticsEmitter");
        // Runs inside construction, before subclasses assign their own fields such as
        // statusReporter.
        checkTransaction();
    }

    public abstract int getBodyRes();

    public abstract int getContinueButtonRes();

    public abstract BluetoothPermissionType getPermissionType();

    public abstract int getTitleRes();

    /**
     * Re-reads platform state. In the shown subclasses it posts a navigation event when the
     * requirement is met and does nothing otherwise.
     */
    public abstract void checkPermissionState();

    @Override
    public final void onBackPressed() {
        this.screenHistory.onBackPressed();
    }

    @Override
    public final void trackButtonClick(ViewModel viewModel, String buttonName, Map extraProperties) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(extraProperties, "extraProperties");
        this.screenHistory.trackButtonClick(viewModel, buttonName, extraProperties);
    }

    @Override
    public final FeatureLabel screenType() {
        // Classifies by title id. The adapter view model returns
        // bluetooth_adapter_enablement_title and gets BLUETOOTH_ENABLEMENT. The one-time
        // permission view model returns a different title and falls to BLUETOOTH_REQUIRED.
        return getTitleRes() == R.string.bluetooth_adapter_enablement_title ? FeatureLabel.BLUETOOTH_ENABLEMENT : FeatureLabel.BLUETOOTH_REQUIRED;
    }

    @Override
    public final void setScreen(AnalyticsLabel analyticsLabel) {
        Intrinsics.checkNotNullParameter(analyticsLabel, "screenName");
        this.screenHistory.setScreen(analyticsLabel);
    }
}
