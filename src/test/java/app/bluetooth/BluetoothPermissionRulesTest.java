/*
 * Builds the permission, adapter and enablement view models straight from the application's
 * dependency graph. Each test sets the Bluetooth permissions feature flag and Robolectric's
 * permission and adapter state, triggers a check or a permission result, and then reads the
 * model's event channel or content state to see where the screen would go. The helpers build a new
 * view model on each call, so a second instance can show what the first one left in the shared
 * settings and key store.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.bluetooth.enablement.BluetoothEnablementViewModel;
import app.bluetooth.enablement.EnablementUiContent;
import app.core.AppComponent;
import app.device.di.DuoKitComponentApi;
import app.push.ui.GardeLiaViewModel;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Bluetooth permission and enablement screens of the push flows: which permission, adapter and
 * feature state leads to which next screen. The view models are built as their fragments build
 * them, from the application's components, outside any push (no transaction).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPermissionRulesTest {
    /**
     * Robolectric's application for the test; the cast on the next line only succeeds because the
     * app under test is a DuoMobileApplication.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppComponent graph = ((DuoMobileApplication) context).getAppComponent();
    private final DuoKitComponentApi base = graph.baseComponent;
    /**
     * One push view model, built once with null and false for its trailing arguments, is handed
     * unchanged to every screen under test.
     */
    private final GardeLiaViewModel pushData = new GardeLiaViewModel(graph.getGardeLiaCache(), base.getAccountsRepository(), base.getGson(), null, false, false, false, false);

    @Test
    public void grantedPermissionWithBluetoothOffLeadsToAdapterEnablement() {
        // The flag is set before any view model is built or asked to check, so every decision in
        // the test sees it on.
        setFeature(true);
        // Both Bluetooth runtime permissions are granted, so only the adapter state decides the
        // next step.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        setAdapterEnabled(false);
        OneTimeBluetoothPermissionViewModel permission = oneTimePermission();

        permission.checkPermissionState();
        // The navigation values are compared by identity, which holds for constants such as these.
        assertSame(NavigationAction.NAVIGATE_TO_ADAPTER_ENABLEMENT, permission.eventChannel.getValue());

        // The adapter is switched on before the adapter screen checks, so it pops instead of
        // asking again.
        setAdapterEnabled(true);
        BluetoothAdapterPermissionViewModel adapter = new BluetoothAdapterPermissionViewModel(graph.getTransactionStore(), graph.getErrorMessageMapper(), graph.getBluetoothPermissionState(), pushData, graph.getUserPropertyLogger());
        adapter.checkPermissionState();
        assertSame(NavigationAction.POP_AFTER_ADAPTER_ENABLED, adapter.eventChannel.getValue());
    }

    @Test
    public void refusedPermissionLeavesTheScreenAndOffersSettingsNextTime() {
        setFeature(true);
        // No permission is granted in this test, so Robolectric reports both as denied.
        OneTimeBluetoothPermissionViewModel permission = oneTimePermission();
        assertEquals(R.string.bluetooth_one_time_permission_continue, permission.getContinueButtonRes());

        // Delivering a result while the permissions are still denied is handled as a refusal.
        permission.onPermissionsResult();

        assertSame(NavigationAction.POP_BACK_STACK, permission.eventChannel.getValue());
        // A freshly built instance shows the settings label, so the refusal outlives the first
        // view model.
        assertEquals(R.string.bluetooth_update_later_settings_button_label, oneTimePermission().getContinueButtonRes());
    }

    @Test
    public void enablementScreenRedrawsForSettingsWhenRefusedAndLeavesWhenFeatureOff() {
        setFeature(true);
        BluetoothEnablementViewModel enablement = enablement();
        // With the feature on, a refusal emits no navigation event; only the content is redrawn.
        enablement.onPermissionsResult();
        assertNull(enablement.eventChannel.getValue());
        assertEquals(R.string.bluetooth_update_later_settings_button_label, ((EnablementUiContent) enablement.contentState.getValue()).primaryButtonLabel);

        setFeature(false);
        enablement = enablement();
        enablement.onPermissionsResult();
        // Fully qualified because the enablement package has its own NavigationAction with the
        // same simple name.
        assertSame(app.bluetooth.enablement.NavigationAction.DENIED_PERMISSIONS, enablement.eventChannel.getValue());
    }

    private OneTimeBluetoothPermissionViewModel oneTimePermission() {
        return new OneTimeBluetoothPermissionViewModel(base.getSettings().viewedBlePermissionPrompt, graph.getTransactionStore(), graph.getErrorMessageMapper(), graph.getAppNavigator(), graph.getBluetoothPermissionState(), base.getKeyStore().bluetoothPermissionsUI, pushData, graph.getUserPropertyLogger());
    }

    private BluetoothEnablementViewModel enablement() {
        return new BluetoothEnablementViewModel(base.getSettings().viewedBlePermissionPrompt, base.getKeyStore().bluetoothPermissionsUI, graph.getBluetoothPermissionState(), graph.getAppNavigator(), graph.getTransactionStore(), graph.getErrorMessageMapper(), graph.getUserPropertyLogger(), false, pushData);
    }

    private void setFeature(boolean on) {
        // The override is stored under the flag's key string, and it replaces whatever value the
        // repository would otherwise give.
        base.getKeyStore().bluetoothPermissionsUI.repository.setOverride("bluetoothPermissionsUI", on);
    }

    private void setAdapterEnabled(boolean on) {
        // Reaches the default adapter through the BluetoothManager system service and flips its
        // enabled state on the Robolectric shadow.
        shadowOf(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(on);
    }
}
