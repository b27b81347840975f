/*
 * Supplies the composable content of a Bluetooth-not-available dialog, with the branch chosen by a
 * class id fixed at construction. Id 0 loads the title and description strings and draws a titled
 * surface with dialog defaults. For its button slot it passes a new instance of this class with id
 * 1 and the same fragment, wrapped through qmb.c. That instance draws a full-width OK button. The
 * button's handler targets the fragment's view model and is remembered in the composer between
 * compositions.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothNotAvailableFragment;

public final class BluetoothNotAvailableContent implements xf3 {
    public final int $r8$classId;
    public final OsPwlBluetoothNotAvailableFragment $tmp0_rcvr;

    public BluetoothNotAvailableContent(OsPwlBluetoothNotAvailableFragment osPwlBluetoothNotAvailableFragment, int classId) {
        this.$r8$classId = classId;
        this.$tmp0_rcvr = osPwlBluetoothNotAvailableFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 builds the dialog, any other id its OK button
        switch (this.$r8$classId) {
            case 0:
                lh1 composer = (lh1) obj;
                int changed = (Integer) obj2;
                // Content is emitted only when composer.N returns true. Otherwise Q is called in
                // place of drawing anything, so nothing is rebuilt.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    String title = y4b.d(R.string.bluetooth_not_available_title, composer);
                    String description = y4b.d(R.string.bluetooth_not_available_desc, composer);
                    // The button lambda is keyed by 234299185 and shares this instance's fragment
                    // receiver. That is how the OK branch reaches the same view model.
                    xf1 buttons = qmb.c(234299185, new BluetoothNotAvailableContent(this.$tmp0_rcvr, 1), composer);
                    HeaderComponents.SurfaceWithTitlesAndIcon(null, title, null, description, false, null, null, false, null, DialogDefaults.INSTANCE,
                            buttons, composer, 805306368, 501);
                } else {
                    composer.Q();
                }
                return c69.a;
            default:
                lh1 composer2 = (lh1) obj;
                int changed2 = (Integer) obj2;
                if (composer2.N(changed2 & 1, (changed2 & 3) != 2)) {
                    wh5 modifier = androidx.compose.foundation.layout.b.d(th5.a, 1.0F);
                    String okText = y4b.d(R.string.dialog_OK, composer2);
                    OsPwlBluetoothNotAvailableViewModel viewModel = (OsPwlBluetoothNotAvailableViewModel) this.$tmp0_rcvr.viewModelDelegate.getValue();
                    // The remembered handler is reused unless h reports a different view model or
                    // K returns the fh1.a marker for an empty slot. In either of those cases a new
                    // handler is built and stored with g0.
                    boolean viewModelChanged = composer2.h(viewModel);
                    Object objRememberedValue = composer2.K();
                    if (viewModelChanged || objRememberedValue == fh1.a) {
                        // The handler names onOkTapped with signature ()V on
                        // OsPwlBluetoothNotAvailableViewModel, with the current view model as the
                        // receiver.
                        DispatchingContinuation onOkTapped = new DispatchingContinuation(0, viewModel, OsPwlBluetoothNotAvailableViewModel.class, "onOkTapped", "onOkTapped()V", 0, 14);
                        composer2.g0(onOkTapped);
                        objRememberedValue = onOkTapped;
                    }
                    AlertButton.Button(modifier, null, okText, (hf3) (ym4) objRememberedValue, false, false, false, null, composer2, 6, 498);
                } else {
                    composer2.Q();
                }
                return c69.a;
        }
    }
}
