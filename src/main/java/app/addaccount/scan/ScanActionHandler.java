/*
 * A single Function1 class whose integer i, fixed at construction, picks what it does for the QR
 * scan fragment. Variants 0 and 7, and any value above 7, take a Boolean and route to postResult,
 * which updates the presenter's live data. Variants 1 to 4 and 6 take a Void and route to
 * runCameraAction, which drives the barcode view, the camera groups, the host or the permission
 * request. Variant 5 takes a DisplayConfig and shows its message. Variants that touch binding
 * require the fragment's view to exist, because a null binding fails checkNotNull with an NPE.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.platform.g2_2;
import androidx.constraintlayout.widget.Group;

import app.ui.binding.QrScanBinding;

import com.welsarix.duomobile.ui.add_account.QRScanFragment;
import com.journeyapps.barcodescanner.BarcodeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScanActionHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final QRScanFragment fragment;
    public final int i;

    public ScanActionHandler(QRScanFragment fragment, int i) {
        super(1);
        this.i = i;
        this.fragment = fragment;
    }

    /**
     * Picks its branch by i alone; the same presenter is fetched from the fragment on each call.
     */
    public final void postResult(boolean success) {
        int i = this.i;
        QRScanFragment fragment = this.fragment;
        switch (i) {
            case 0:
                QrScanViewModel $this$postResult$iv = fragment.getPresenter();
                ScanNavAction continueScan = ScanNavAction.continueScan;
                // Variant 0 always clears restoreLiveData.
                $this$postResult$iv.restoreLiveData.setValue(null);
                return;
            case 7:
                QrScanViewModel $this$postResult$iv2 = fragment.getPresenter();
                ScanNavAction continueScan2 = ScanNavAction.continueScan;
                // Variant 7 checks in order: a partial reconnect failure resumes scanning;
                // otherwise a pending restore token clears errorLiveData; with neither,
                // restoreLiveData is cleared.
                if ($this$postResult$iv2.reconnectSomeFailed) {
                    $this$postResult$iv2.uiStateLiveData.setValue(continueScan2);
                    return;
                } else if ($this$postResult$iv2.restoreToken != null) {
                    $this$postResult$iv2.errorLiveData.setValue(null);
                    return;
                } else {
                    $this$postResult$iv2.restoreLiveData.setValue(null);
                    return;
                }
            default:
                QrScanViewModel $this$postResult$iv3 = fragment.getPresenter();
                ScanNavAction continueScan3 = ScanNavAction.continueScan;
                // Any variant above 7 resumes scanning by posting continueScan to uiStateLiveData.
                $this$postResult$iv3.uiStateLiveData.setValue(continueScan3);
                return;
        }
    }

    public final void runCameraAction() {
        int i = this.i;
        QRScanFragment $this$runCameraAction$iv = this.fragment;
        switch (i) {
            case 1:
                // The barcode view can be null, so each call on it is guarded and skipped when
                // absent.
                BarcodeView barcodeView = $this$runCameraAction$iv.barcodeScanner.barcodeView;
                if (barcodeView != null) {
                    barcodeView.c();
                }
                return;
            case 2:
                QrScanBinding qrScanBinding = $this$runCameraAction$iv.binding;
                Intrinsics.checkNotNull(qrScanBinding);
                Group cameraDisabled = qrScanBinding.cameraDisabled;
                Intrinsics.checkNotNullExpressionValue(cameraDisabled, "binding.cameraDisabled");
                // 8 and 0 are View.GONE and View.VISIBLE: the disabled-camera group is hidden and
                // the camera indicator group is shown.
                cameraDisabled.setVisibility(8);
                QrScanBinding qrScanBinding2 = $this$runCameraAction$iv.binding;
                Intrinsics.checkNotNull(qrScanBinding2);
                Group cameraIndicator = qrScanBinding2.cameraIndicator;
                Intrinsics.checkNotNullExpressionValue(cameraIndicator, "binding.cameraIndicator");
                cameraIndicator.setVisibility(0);
                ScannerViewHolder $this$runCameraAction_u24lambda_u2464 = $this$runCameraAction$iv.barcodeScanner;
                BarcodeView barcodeView2 = $this$runCameraAction_u24lambda_u2464.barcodeView;
                if (barcodeView2 != null) {
                    barcodeView2.d();
                }
                QrScanViewModel presenter = $this$runCameraAction$iv.getPresenter();
                // A g2_2 built with 3 and the presenter is installed on the barcode view as H, and
                // G is set to 2, before h() is called; when the view is null none of this runs.
                g2_2 callback = new g2_2(3, presenter);
                BarcodeView barcodeView3 = $this$runCameraAction_u24lambda_u2464.barcodeView;
                if (barcodeView3 != null) {
                    barcodeView3.G = 2;
                    barcodeView3.H = callback;
                    barcodeView3.h();
                    return;
                }
                return;
            case 3:
                $this$runCameraAction$iv.e0().finish();
                return;
            case 4:
                QrScanBinding qrScanBinding3 = $this$runCameraAction$iv.binding;
                Intrinsics.checkNotNull(qrScanBinding3);
                Group cameraDisabled2 = qrScanBinding3.cameraDisabled;
                Intrinsics.checkNotNullExpressionValue(cameraDisabled2, "binding.cameraDisabled");
                // Variant 4 only hides the disabled-camera group and leaves the scanner untouched.
                cameraDisabled2.setVisibility(8);
                return;
            default:
                // Reached by variant 6, the only variant routed here that has no case of its own,
                // and it requests the CAMERA permission.
                String[] permissions = {"android.permission.CAMERA"};
                $this$runCameraAction$iv.requestCameraPermission(permissions);
                return;
        }
    }
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.i) {
            case 0:
                postResult(((Boolean) p1).booleanValue());
                return unit;
            case 1:
                Void it = (Void) p1;
                runCameraAction();
                return unit;
            case 2:
                Void it2 = (Void) p1;
                runCameraAction();
                return unit;
            case 3:
                Void it3 = (Void) p1;
                runCameraAction();
                return unit;
            case 4:
                Void it4 = (Void) p1;
                runCameraAction();
                return unit;
            case 5:
                DisplayConfig cfg = (DisplayConfig) p1;
                QrScanBinding qrScanBinding = this.fragment.binding;
                Intrinsics.checkNotNull(qrScanBinding);
                // The message is set by resource id, so cfg.messageId must name a string resource.
                qrScanBinding.message.setText(cfg.messageId);
                return unit;
            case 6:
                Void it5 = (Void) p1;
                runCameraAction();
                return unit;
            case 7:
                postResult(((Boolean) p1).booleanValue());
                return unit;
            // Values of i above 7 land here and use the same postResult path as 7, whose switch
            // then posts continueScan.
            default:
                postResult(((Boolean) p1).booleanValue());
                return unit;
        }
    }
}
