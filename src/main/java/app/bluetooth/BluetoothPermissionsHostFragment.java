/*
 * An empty BaseViewModel subclass with nothing beyond what it inherits.
 */
package app.bluetooth;

import com.welsarix.duomobile.ui.base.BaseViewModel;

public final class BluetoothPermissionsHostFragment extends BaseViewModel {
}
