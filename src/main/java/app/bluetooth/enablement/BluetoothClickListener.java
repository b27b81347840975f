/*
 * Handles clicks on the three controls of the bluetooth enablement screen; the index given at
 * construction chooses the behaviour. The view binder attaches index 0 to the learn-more link, 2
 * to the action button and 1 to the secondary button. Each click fetches the fragment's presenter,
 * then either posts a NavigationAction to it or opens the app settings screen.
 */
package app.bluetooth.enablement;

import android.view.View;

import com.welsarix.duomobile.ui.bluetooth_enablement.BluetoothEnablementFragment;

public final class BluetoothClickListener implements android.view.View.OnClickListener {
    /**
     * Any value other than 0 and 1 takes the default branch, which is the action button's
     * behaviour.
     */
    public final int index;
    public final BluetoothEnablementFragment fragment;

    public BluetoothClickListener(BluetoothEnablementFragment bluetoothEnablementFragment, int index) {
        this.index = index;
        this.fragment = bluetoothEnablementFragment;
    }

    @Override
    public final void onClick(View view) {
        BluetoothEnablementFragment bluetoothEnablementFragment = this.fragment;
        switch (this.index) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothEnablementFragment, "this$0");
                bluetoothEnablementFragment.getPresenter().postEvent(NavigationAction.SHOW_PERMISSION_INFO);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothEnablementFragment, "this$0");
                BluetoothEnablementViewModel presenter = bluetoothEnablementFragment.getPresenter();
                // In the verified push flow the secondary button goes to the push denying
                // destination; otherwise it goes to login with the enablement request suppressed.
                if (presenter.verifiedPushFlow) {
                    presenter.postEvent(NavigationAction.ALLOW_ONE_TIME);
                    return;
                } else {
                    presenter.postEvent(NavigationAction.SUPPRESSED_LOGIN);
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothEnablementFragment, "this$0");
                BluetoothEnablementViewModel presenter2 = bluetoothEnablementFragment.getPresenter();
                // The action button opens app settings only once the permission settings were
                // viewed. Before that, and also when the setting holds null, it posts null to
                // navigationEvents instead of a NavigationAction.
                if (kotlin.jvm.internal.Intrinsics.areEqual(presenter2.viewedBluetoothPermissionSetting.getValue(), Boolean.TRUE)) {
                    presenter2.externalActivityLauncher.openAppSettings();
                    return;
                } else {
                    presenter2.navigationEvents.setValue(null);
                    return;
                }
        }
    }
}
