/*
 * Builds the main menu as a fixed list of twelve entries and publishes only the visible ones
 * through a read-only StateFlow. Each entry has a label, an icon, two ids, a visibility flag and a
 * badge count. The constructor checks its dependencies for null, seeds the flow with the visible
 * entries, then launches two MainMenuCoroutine jobs in the given scope on the main dispatcher.
 * Changes to flags, settings or overridesBadgeCount reach observers only when refreshMenuItems
 * rebuilds and republishes the list.
 */
package unnamed;

import com.welsarix.duomobile.R;

import app.account.store.AccountsRepository;
import app.di.Feature;
import app.di.FeatureRepository;
import app.prefs.Setting;
import app.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MainMenuViewModel {
    /**
     * Read-only view of menuItems for observers; it cannot be used to set the list.
     */
    public final StateFlow menuItemsFlow;
    /**
     * Badge count on the Overrides entry, read on each build, so a new count shows only after the
     * next refreshMenuItems.
     */
    public int overridesBadgeCount;
    public final AccountsRepository accountSource;
    public final Setting featureConfigEnabled;
    public final Feature caPinningFlag;
    public final Feature accountTransferFlag;
    public final Feature wearableSetupFlag;
    public final FeatureRepository settingsSnapshot;
    /**
     * Backing flow; only the constructor and refreshMenuItems put lists into it.
     */
    public final MutableStateFlow menuItems;
    public final SettingsStore settingChanges;

    public MainMenuViewModel(AccountsRepository accountSource, Setting featureConfigEnabled, Feature caPinningFlag, Feature accountTransferFlag, Feature wearableSetupFlag, FeatureRepository settingsSnapshot, CoroutineScope provider2, SettingsStore settingChanges) {
        // Both coroutines below run on the main dispatcher.
        CoroutineContext coroutineDispatcher2 = Dispatchers.getMain();
        // getClass throws NullPointerException for a null argument; settingChanges is not checked
        // this way.
        accountSource.getClass();
        featureConfigEnabled.getClass();
        caPinningFlag.getClass();
        accountTransferFlag.getClass();
        wearableSetupFlag.getClass();
        settingsSnapshot.getClass();
        provider2.getClass();
        coroutineDispatcher2.getClass();
        this.accountSource = accountSource;
        this.featureConfigEnabled = featureConfigEnabled;
        this.caPinningFlag = caPinningFlag;
        this.accountTransferFlag = accountTransferFlag;
        this.wearableSetupFlag = wearableSetupFlag;
        this.settingsSnapshot = settingsSnapshot;
        this.settingChanges = settingChanges;
        // Same visibility filter as refreshMenuItems, used to give the flow its first value.
        ArrayList visibleItems = new ArrayList();
        for (Object item : this.buildMenuItems()) {
            if (((MenuItem2)item).isVisible) {
                visibleItems.add(item);
            }
        }
        this.menuItems = StateFlowKt.MutableStateFlow(visibleItems);
        this.menuItemsFlow = FlowKt.asStateFlow(this.menuItems);
        // The two jobs get this view model with modes 0 and 1, and start only after menuItems and
        // menuItemsFlow are set.
        BuildersKt.launch(provider2, coroutineDispatcher2, CoroutineStart.DEFAULT, (Function2) new MainMenuCoroutine(this, 0));
        BuildersKt.launch(provider2, coroutineDispatcher2, CoroutineStart.DEFAULT, (Function2) new MainMenuCoroutine(this, 1));
        Intrinsics.areEqual(this.featureConfigEnabled.getValue(), Boolean.TRUE);
    }

    public final List buildMenuItems() {
        // Twelve entries in a fixed order; filtering keeps that order, so it is the order
        // observers see.
        MenuItem2[] menuItem2Array = new MenuItem2[12];
        Object object = new ResourceText(R.string.menu_accounts);
        MenuItem2 accountsItem = new MenuItem2((ResourceText)object, R.drawable.ic_accounts, R.id.nav_accounts, R.id.nav_accounts, true, 0);
        object = new ResourceText(R.string.menu_security_checkup);
        // The security checkup entry is visible only when the accounts repository reports
        // hasMitaLin.
        boolean mitaLinVisible = this.accountSource.hasMitaLin();
        MenuItem2 mitaLinItem = new MenuItem2((ResourceText)object, R.drawable.ic_security, R.id.security_checkup_navigation, R.id.nav_security_checkup, mitaLinVisible, 0);
        object = new ResourceText(R.string.menu_troubleshoot);
        MenuItem2 troubleshootItem = new MenuItem2((ResourceText)object, R.drawable.ic_troubleshoot, R.id.troubleshoot_navigation, R.id.nav_troubleshoot, true, 0);
        object = new ResourceText(R.string.menu_help);
        MenuItem2 helpItem = new MenuItem2((ResourceText)object, R.drawable.ic_help, R.id.nav_help, R.id.nav_help, true, 0);
        object = new ResourceText(R.string.menu_settings);
        MenuItem2 settingsItem = new MenuItem2((ResourceText)object, R.drawable.ic_settings, R.id.nav_settings, R.id.nav_settings, true, 0);
        object = new ResourceText(R.string.menu_ca_pinning);
        boolean caPinningVisible = this.caPinningFlag.isEnabled();
        MenuItem2 caPinningItem = new MenuItem2((ResourceText)object, R.drawable.ic_alert_triangle, R.id.ca_pinning_graph, R.id.nav_ca_pinning, caPinningVisible, 0);
        object = new PlainText("UI Examples");
        // UI Examples and Account List Sample are built with visibility false, so the filter
        // always drops them.
        MenuItem2 uiSamplesItem = new MenuItem2((PlainText)object, R.drawable.ic_more_horiz_24px, R.id.ui_samples_graph, R.id.nav_ui_samples, false, 0);
        object = new PlainText("Account List Sample");
        MenuItem2 accountListSampleItem = new MenuItem2((PlainText)object, R.drawable.ic_more_horiz_24px, R.id.account_list_sample_graph, R.id.nav_account_list_sample, false, 0);
        object = new PlainText("Overrides");
        // Overrides is shown only when the setting's value equals Boolean.TRUE, so a null or false
        // value hides it; it carries the current badge count.
        boolean overridesVisible = Intrinsics.areEqual(this.featureConfigEnabled.getValue(), Boolean.TRUE);
        MenuItem2 overridesItem = new MenuItem2((PlainText)object, R.drawable.ic_check_mark, R.id.feature_config_graph, R.id.nav_feature_config, overridesVisible, this.overridesBadgeCount);
        object = new PlainText("Bluetooth Tester");
        MenuItem2 bluetoothTesterItem = new MenuItem2((PlainText)object, R.drawable.ic_bluetooth_24, R.id.bluetooth_tester_navigation, R.id.bluetooth_tester, false, 0);
        object = new PlainText("Account Transfer");
        boolean accountTransferVisible = this.accountTransferFlag.isEnabled();
        MenuItem2 accountTransferItem = new MenuItem2((PlainText)object, R.drawable.ic_sc_android_os, R.id.account_transfer_navigation, R.id.account_transfer, accountTransferVisible, 0);
        object = new PlainText("Wearable Setup");
        this.wearableSetupFlag.isEnabled();
        // Wearable Setup is built with visibility false whatever the flag returns.
        MenuItem2 wearableSetupItem = new MenuItem2((PlainText)object, R.drawable.ic_watch, R.id.wearable_enablement_navigation, R.id.wearable_enablement, false, 0);
        menuItem2Array[0] = accountsItem;
        menuItem2Array[1] = mitaLinItem;
        menuItem2Array[2] = troubleshootItem;
        menuItem2Array[3] = helpItem;
        menuItem2Array[4] = settingsItem;
        menuItem2Array[5] = caPinningItem;
        menuItem2Array[6] = uiSamplesItem;
        menuItem2Array[7] = accountListSampleItem;
        menuItem2Array[8] = overridesItem;
        menuItem2Array[9] = bluetoothTesterItem;
        menuItem2Array[10] = accountTransferItem;
        menuItem2Array[11] = wearableSetupItem;
        return CollectionsKt.listOf(menuItem2Array);
    }

    public final void refreshMenuItems() {
        ArrayList visibleItems = new ArrayList();
        for (Object item : this.buildMenuItems()) {
            if (!((MenuItem2)item).isVisible) continue;
            visibleItems.add(item);
        }
        // StateFlow skips the emission when the new list equals the current one.
        this.menuItems.setValue(visibleItems);
    }
}
