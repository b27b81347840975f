/*
 * Hosts a barcode camera preview for QR scanning and drives it through a QRScannerViewModel. The
 * view model is obtained from f0.l.a.b, using a store supplier that wraps this fragment and a
 * factory supplier, and getViewModel reads it through viewModel.getValue(). h0 fills in the
 * camera-disabled messaging from the arguments that newInstance stores. It then registers
 * observers on the view model's cameraEnabled, scanResult and permissionRequest values. A camera
 * permission that x0 finds already granted, or that w0 receives as granted, is forwarded to the
 * view model through onCameraPermissionGranted.
 */
package com.welsarix.duomobile.activation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import client.app.mobile.activation.CameraEnabledObserver;
import client.app.mobile.activation.PermissionRequestObserver;
import client.app.mobile.activation.QRScannerViewModel;
import client.app.mobile.activation.ScanResultObserver;

import com.welsarix.duomobile.R;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.Arrays;

import k0.q.b.a;
import k0.q.c.k;
import k0.q.c.t;

public final class QRScannerFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;

    public BarcodeView barcodeView;
    public View cameraDisabledView;
    public final k0.d viewModel;

    public QRScannerFragment() {
        // Supplies the view model factory for this fragment
        final class FactorySupplier extends k implements a {
            @Override
            public Object c() {
                return f0.a0.f.u(QRScannerFragment.this);
            }

            public FactorySupplier() {
                super(0);
            }
        }
        // QRScannerViewModelStoreSupplier gets this fragment from QRScannerFragmentSupplier, casts
        // it to k0_2 and takes its q() result as the store. The view model is therefore resolved
        // against this fragment.
        viewModel = f0.l.a.b(this, t.a(QRScannerViewModel.class),
                new QRScannerViewModelStoreSupplier(new QRScannerFragmentSupplier(this)),
                new FactorySupplier());
    }

    @Override
    public void a0(final Context context) {
        super.a0(context);
        // Throws IllegalStateException unless the object returned by v() implements
        // QRScannerCallback, so any other host fails as soon as a0 runs.
        if (!(v() instanceof QRScannerCallback)) {
            throw new IllegalStateException("This fragment can only be hosted in an activity" +
                    " implementing QRScannerCallback.");
        }
    }

    @Override
    public View h0(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container argument is never used here.
        final View view = inflater.inflate(R.layout.camera_preview, null);

        ButterKnife.a(this, view);
        // These two views are looked up by id right after the ButterKnife call. barcodeView stays
        // null until this method has run, which is why s0 checks it.
        barcodeView = (BarcodeView) view.findViewById(R.id.barcode_view);
        cameraDisabledView = view.findViewById(R.id.camera_enablement_messaging);

        // The keys match the ones newInstance writes. The stored values are string resource ids
        // taken from an ExplanatoryContent constant.
        final String title = Q(L0().getInt("permissions_explanatory_title"));
        final String text = Q(L0().getInt("permissions_explanatory_text"));

        ((TextView) view.findViewById(R.id.cameraDisabledTitle)).setText(title);
        ((TextView) view.findViewById(R.id.cameraDisabledText)).setText(text);

        // Each observer receives this fragment and is registered with S() as its owner, so all
        // three react to changes in the view model's values.
        getViewModel().cameraEnabled.f(S(), new CameraEnabledObserver<>(this));
        getViewModel().scanResult.f(S(), new ScanResultObserver<>(this));
        getViewModel().permissionRequest.f(S(), new PermissionRequestObserver<>(this));

        return view;
    }

    @Override
    public void s0() {
        // The null check covers the case where s0 runs before h0 has assigned barcodeView.
        if (barcodeView != null) {
            barcodeView.d();
        }
        this.I = true;
    }

    @Override
    public void w0(final int requestCode, final String[] permissions,
            final int[] grantResults) {
        final QRScannerViewModel vm = getViewModel();

        // 1001 is the camera permission request code
        if (requestCode == 1001 &&
                Arrays.equals(permissions, new String[]{Manifest.permission.CAMERA}) &&
                grantResults.length != 0) {
            // Only the first result is read, which matches the single CAMERA entry required above.
            // An empty array is filtered out before this point, and a denial leaves the view model
            // unchanged.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                vm.onCameraPermissionGranted();
            }
        }
    }

    @Override
    public void x0() {
        final QRScannerViewModel vm = getViewModel();

        this.I = true;

        // The permission is checked again on every x0 call, so a grant made elsewhere, such as in
        // the app-details settings screen, is picked up without w0 being called.
        final boolean isCameraPermissionGranted = f0.h.c.a.a(K0(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (isCameraPermissionGranted) {
            vm.onCameraPermissionGranted();
        } else {
            // Without the permission, cameraEnabled is set to false first, and only then is the
            // decision made whether to ask.
            vm.cameraEnabled.l(Boolean.FALSE);
            final boolean isCameraPermissionExplicitlyDenied =
                    (Boolean) vm.cameraEnabled.d();
            // permissionRequested limits the request to one per view model. After the first
            // attempt, later x0 calls without the permission only mark the camera as disabled.
            if (!isCameraPermissionExplicitlyDenied && !vm.permissionRequested) {
                vm.permissionRequested = true;
                vm.permissionRequest.l(null);
            }
        }
    }

    public final QRScannerViewModel getViewModel() {
        return (QRScannerViewModel) viewModel.getValue();
    }

    /**
     * Builds a fragment whose arguments carry the title and text resource ids of content. The keys
     * here are the ones h0 reads, so content must not be null.
     */
    public static final QRScannerFragment newInstance(final ExplanatoryContent content) {
        final Bundle args = new Bundle();
        args.putInt("permissions_explanatory_title", content.titleResId);
        args.putInt("permissions_explanatory_text", content.textResId);
        final QRScannerFragment qrScannerFragment = new QRScannerFragment();
        qrScannerFragment.S0(args);
        return qrScannerFragment;
    }

    public interface QRScannerCallback {
        void showError(final String qrErrorMessage);
    }

    /**
     * Possible enum values for providing explanation for requesting camera permissions.
     */
    public enum ExplanatoryContent {
        ACTIVATION(R.string.camera_disabled_when_activating_title,
                R.string.camera_disabled_when_activating_text),
        INSTANT_RESTORE(R.string.duo_restore_ir_camera_disabled_title,
                R.string.duo_restore_ir_camera_disabled_text);

        public final int titleResId;
        public final int textResId;

        ExplanatoryContent(final int titleResId, final int textResId) {
            this.titleResId = titleResId;
            this.textResId = textResId;
        }
    }
}
