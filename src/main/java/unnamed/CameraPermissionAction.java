/*
 * Reads the context's camera permission state through requestPermission and stores it in
 * cameraPermissionState before any branch checks it. If the permissionGranted flag is already
 * true, it also passes that state to onPermissionResult. When permission is held and the decoder
 * state is active, it attaches the BarcodeView to the scan controller, installs the decoder
 * factory, starts the preview and starts decoding with a callback that forwards to
 * onBarcodeResult. When permission is not held and the flag is still false, it calls the logger's
 * request with the CAMERA permission and sets the flag to true.
 */
package unnamed;

import android.content.Context;

import com.journeyapps.barcodescanner.BarcodeView;

public final class CameraPermissionAction implements Action {
    public final EventSink cameraPermissionState;
    public final Function1 requestPermission;
    public final Context context;
    public final EventSink permissionGranted;
    public final Function1 onPermissionResult;
    public final DecoderState decoderState;
    public final BarcodeScanController decoderHolder;
    public final BarcodeView barcodeView;
    public final ViewModelContext decoderFactory;
    public final Function1 onBarcodeResult;
    public final RequestCallback permissionLogger;

    public CameraPermissionAction(EventSink cameraPermissionState, Function1 requestPermission, Context context, EventSink permissionGranted, Function1 onPermissionResult, DecoderState decoderState, BarcodeScanController decoderHolder, BarcodeView barcodeView, ViewModelContext decoderFactory, Function1 onBarcodeResult, RequestCallback permissionLogger) {
        this.cameraPermissionState = cameraPermissionState;
        this.requestPermission = requestPermission;
        this.context = context;
        this.permissionGranted = permissionGranted;
        this.onPermissionResult = onPermissionResult;
        this.decoderState = decoderState;
        this.decoderHolder = decoderHolder;
        this.barcodeView = barcodeView;
        this.decoderFactory = decoderFactory;
        this.onBarcodeResult = onBarcodeResult;
        this.permissionLogger = permissionLogger;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // The new state must be stored before the checks below, because both branches read it back
        // from cameraPermissionState rather than from this local.
        Object permissionState = this.requestPermission.invoke(this.context);
        this.cameraPermissionState.setValue(permissionState);
        // This action sets the flag to true only in its final branch, so onPermissionResult runs
        // only on invocations after that request was issued.
        if (((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            Object value = this.cameraPermissionState.getValue();
            this.onPermissionResult.invoke(value);
        }
        if (((Boolean) this.cameraPermissionState.getValue()).booleanValue() && (this.decoderState instanceof DecoderStateActive)) {
            BarcodeScanController controller = this.decoderHolder;
            ViewModelContext viewModelContext = this.decoderFactory;
            BarcodeView barcodeView = this.barcodeView;
            // The view is stored on the controller first, because the preview and decode steps
            // below read controller.barcodeView and not the local view.
            controller.barcodeView = barcodeView;
            barcodeView.setDecoderFactory(viewModelContext);
            CameraPreviewView preview = controller.barcodeView;
            if (preview != null) {
                preview.startPreview();
            }
            // The callback holds the controller and onBarcodeResult, so decoded results reach the
            // caller's function.
            IndexedCallback decodeCallback = new IndexedCallback(controller, 15, this.onBarcodeResult);
            BarcodeView barcodeView2 = controller.barcodeView;
            // controller.barcodeView is read again here, so the null check guards against the
            // controller field being empty at this point.
            if (barcodeView2 != null) {
                barcodeView2.G = 2;
                barcodeView2.H = decodeCallback;
                barcodeView2.i();
            }
        } else if (!((Boolean) this.cameraPermissionState.getValue()).booleanValue() && !((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            // Reached only when permission is missing and the flag is false. Setting the flag to
            // true keeps later invocations out of this branch, so the request is made at most once
            // until something resets the flag.
            this.permissionLogger.request("android.permission.CAMERA");
            this.permissionGranted.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
