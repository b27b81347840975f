/*
 * A view model holding one OwnerScopedLiveData that is reachable through two fields referring to
 * the same instance.
 */
package app.bluetooth;

import com.welsarix.duomobile.ui.base.BaseViewModel;

import app.ui.support.OwnerScopedLiveData;

public final class BluetoothPermissionsStateFragment extends BaseViewModel {
    public final OwnerScopedLiveData permissionSignal = new OwnerScopedLiveData();
    public final OwnerScopedLiveData permissionSignalAlias = this.permissionSignal;
}
