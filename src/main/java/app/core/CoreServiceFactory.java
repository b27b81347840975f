package app.core;

import app.analytics2.AnalyticsStateStore;
import app.analytics2.BackupStateReporter;

import app.push3.WearableNodeHolder;

/**
 * Index 0 builds BackupStateReporter and index 1 builds AnalyticsStateStore; any other index
 * builds WearableNodeHolder.
 */
public final class CoreServiceFactory extends bk.l_2 implements ak.a_2 {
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
                // Depends on the container's analyticsStateStore, so that value is resolved first.
                return new BackupStateReporter(appComponent.baseComponent.getClientCache(), (AnalyticsStateStore) appComponent.analyticsStateStore.getValue(), appComponent.baseComponent.getSessionStore(), appComponent.baseComponent.getDeviceInfo(), appComponent.baseComponent.getAuthConfig(), appComponent.baseComponent.getSecretStore(), appComponent.baseComponent.getBackupHelper());
            case 1:
                return new AnalyticsStateStore(appComponent.getAnalyticsClient());
            default:
                return new WearableNodeHolder(appComponent.baseComponent.getSignInHelper());
        }
    }
}
