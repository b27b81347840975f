/*
 * Builds three analytics and wear services for the AppComponent container. Each instance is a
 * zero-argument Kotlin function fixed to one index, and invoke constructs the object for that
 * index. Index 0 builds the backup state reporter from seven base-component and delegate inputs,
 * index 1 the analytics state store, and every other index a wearable node holder.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics2.AnalyticsStateStore;
import app.analytics2.BackupStateReporter;

import app.push3.WearableNodeHolder;

public final class CoreServiceFactory extends Lambda implements Function0 {
    public final AppComponent container;
    public final int index;

    public CoreServiceFactory(AppComponent appComponent, int index) {
        super(0);
        this.index = index;
        this.container = appComponent;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AppComponent appComponent = this.container;
        switch (index) {
            case 0:
                // The analytics state store is taken from the container's delegate and cast, so
                // that delegate must hold an AnalyticsStateStore.
                return new BackupStateReporter(appComponent.baseComponent.getAccountsRepository(), (AnalyticsStateStore) appComponent.analyticsStateStore$delegate.getValue(), appComponent.baseComponent.getBackupSettings(), appComponent.baseComponent.getDeviceInfo(), appComponent.baseComponent.getBluetoothPermissionState(), appComponent.baseComponent.getSettingsStore(), appComponent.baseComponent.getAutoRestoreFeature());
            case 1:
                return new AnalyticsStateStore(appComponent.getUserPropertyLogger());
            default:
                return new WearableNodeHolder(appComponent.baseComponent.getWearConnectionChecker());
        }
    }
}
