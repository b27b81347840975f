/*
 * Runs a live camera preview and feeds each frame to a ZBar scanner that only reads QR codes,
 * reporting the first decoded text through QRScannerCallback. onResume opens the camera, builds
 * the scanner and frame callback, and either creates the CameraPreview view or rewires the
 * existing one. onPause detaches the preview and releases the camera. CameraPreview draws frames
 * into a SurfaceView and chooses how to focus: the camera's continuous-picture mode where it is
 * offered, otherwise a ContinuousAutoFocuser that starts an autofocus from accelerometer data when
 * the phone comes to rest. After a handled scan no new result is taken until restartPreview is
 * called.
 */
package com.welsarix.duomobile.screens;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.util.SdkLevel;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Fragment wrapper to hide native ZBar calls.
 */
public class QRScannerFragment extends Fragment {

    /**
     * Owned by the fragment: opened in onResume, then released and set to null in onPause. It is
     * also null when opening failed.
     */
    Camera camera;
    ImageScanner scanner;
    /**
     * Set only through newInstance; an instance built any other way, such as by the framework's
     * no-argument constructor, has no callback, which is why onPreviewFrame checks for null.
     */
    QRScannerCallback callback;
    /**
     * Latches after the first frame with a scan result, so frames already on their way are
     * ignored; restartPreview clears it.
     */
    Boolean resultHandled = false;

    private CameraPreview cameraPreview;
    private Camera.PreviewCallback previewCallback;

    static {
        System.loadLibrary("iconv");
    }

    public static QRScannerFragment newInstance(QRScannerCallback callback) {
        QRScannerFragment qrScannerFragment = new QRScannerFragment();
        qrScannerFragment.callback = callback;
        return qrScannerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner, null);
    }

    @Override
    public void onPause() {
        // The view's camera and callback references are cleared before the camera is released, and
        // stopAutoFocus unregisters the accelerometer listener, so nothing in the view keeps using
        // the old camera.
        if (cameraPreview != null) {
            cameraPreview.camera = null;
            cameraPreview.previewCallback = null;
            cameraPreview.stopAutoFocus();
        }
        // Clearing the frame callback before release stops frames from reaching the scanner;
        // setting the field to null makes onResume open a fresh camera.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    /**
     * Resumes scanning after a handled result; it needs an open camera, so it only works between
     * onResume and onPause.
     */
    public final void restartPreview() {
        camera.startPreview();
        resultHandled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera == null) {
            camera = openCamera();
        }

        // Instance barcode scanner
        scanner = new ImageScanner();
        // A density of 3 on both axes makes ZBar scan every third pixel line. Symbol type 0
        // applies ENABLE = 0 to every symbology, and the next line turns QR back on alone.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);
        scanner.setConfig(0, Config.ENABLE, 0);
        scanner.setConfig(Symbol.QRCODE, Config.ENABLE, 1);

        previewCallback = new Camera.PreviewCallback() {
            public void onPreviewFrame(byte[] data, Camera camera) {
                Camera.Size previewSize = camera.getParameters().getPreviewSize();

                // Frames are read as Y800, an 8-bit greyscale image of width × height bytes. The
                // camera's default preview format begins with such a luminance plane, so the raw
                // buffer can be passed unchanged.
                Image barcode = new Image(previewSize.width, previewSize.height, "Y800");
                barcode.setData(data);

                int result = scanner.scanImage(barcode);

                // Only the first frame with a nonzero scan result is handled; the flag blocks the
                // rest until restartPreview.
                if (result != 0 && !resultHandled) {
                    resultHandled = true;
                    SymbolSet syms = scanner.getResults();

                    if (syms.size() > 0) {
                        // Stops the fragment's own camera field rather than the callback
                        // parameter; when several symbols are found, only the first is reported.
                        QRScannerFragment.this.camera.stopPreview();
                        Symbol sym = (Symbol) syms.toArray()[0];

                        if (callback != null) {
                            callback.onCodeScanned(sym.getData());
                        }
                    }
                }
            }
        };

        // The first resume creates the view, and its surface callbacks start the preview. Later
        // resumes keep the view, point it at the newly opened camera, redo the focus setup and
        // start the preview directly.
        if (cameraPreview == null) {
            cameraPreview = new CameraPreview(this, getActivity(), camera, previewCallback);

            FrameLayout preview = (FrameLayout) getView().findViewById(R.id.cameraPreview);
            preview.addView(cameraPreview);
        } else {
            cameraPreview.camera = camera;
            cameraPreview.previewCallback = previewCallback;
            cameraPreview.configureAutoFocus();
            cameraPreview.startPreview();
        }
    }

    /**
     * Opens the first back-facing camera. If it cannot be opened, for example because another app
     * holds it, the error is only printed and null is returned.
     */
    private static Camera openCamera() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    public interface QRScannerCallback {
        void onCodeScanned(String data);
    }

    /**
     * A basic Camera preview class
     */
    static class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {
        private SurfaceView surfaceView;
        private SurfaceHolder surfaceHolder;
        Camera camera;
        /**
         * Set only when continuous-picture focus is unavailable; null otherwise and after
         * stopAutoFocus.
         */
        ContinuousAutoFocuser autoFocuser;
        Camera.PreviewCallback previewCallback;
        final QRScannerFragment fragment;

        /**
         * Registers itself as the SurfaceHolder callback; the preview actually starts once
         * surfaceChanged reports a surface.
         */
        public CameraPreview(QRScannerFragment fragment, Context context, Camera camera,
                             Camera.PreviewCallback previewCallback) {
            super(context);
            this.fragment = fragment;

            // SurfaceView
            surfaceView = new SurfaceView(context);
            addView(surfaceView);

            this.camera = camera;
            this.previewCallback = previewCallback;

            configureAutoFocus();

            // Install a SurfaceHolder.Callback so we get notified when the
            // underlying surface is created and destroyed.
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            // Push buffers are required for camera previews on old Android versions; newer
            // versions set this type on their own.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            requestLayout();
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        final void configureAutoFocus() {
            boolean useContinuous = false;
            if (( camera != null ) && ( camera.getParameters().getSupportedFocusModes() != null )) {
                List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
                for (String supportedFocusMode : supportedFocusModes) {
                    if (supportedFocusMode.equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        useContinuous = true;
                        break;
                    }
                }
            }
            if (useContinuous) {
                Camera.Parameters cameraParameters = camera.getParameters();
                if (cameraParameters.getSupportedFocusModes() != null) {
                    cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(cameraParameters);
                    return;
                }
            }
            autoFocuser = new ContinuousAutoFocuser(fragment, camera);
        }

        /**
         * Unregisters the accelerometer listener and drops the camera reference, so no late sensor
         * event can start an autofocus.
         */
        public final void stopAutoFocus() {
            if (autoFocuser != null) {
                autoFocuser.sensorManager.unregisterListener(autoFocuser);
                autoFocuser.camera = null;
                autoFocuser = null;
            }
        }

        @SuppressLint("NewApi")
        public final void startPreview() {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {}

            try {
                // Older SDKs take portrait orientation as a raw camera parameter, while newer ones
                // rotate the display 90 degrees; both match the portrait sizing in onLayout.
                if (!SdkLevel.supportsDisplayOrientation()) {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.set("orientation", "portrait");
                    camera.setParameters(parameters);
                } else {
                    camera.setDisplayOrientation(90);
                }

                requestLayout();
                camera.setPreviewDisplay(surfaceHolder);

                camera.setPreviewCallback(previewCallback);
                camera.startPreview();
            } catch (Exception e) {
                Timber.e("Error starting camera preview: " + e.getMessage());
            }
        }

        /**
         * Points the camera at the new surface and starts accelerometer updates for the fallback
         * autofocuser; IO errors from the camera are logged.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            // The Surface has been created, now tell the camera where to draw the preview.
            try {
                if (fragment.camera != null) {
                    fragment.camera.setPreviewDisplay(holder);
                }
                if (autoFocuser != null) {
                    autoFocuser.sensorManager.registerListener(autoFocuser,
                            autoFocuser.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
            } catch (IOException e) {
                Timber.e("Error setting camera preview: " + e.getMessage());
            }
        }

        /**
         * Stops the accelerometer updates when the surface goes away; the camera itself is
         * released by the fragment's onPause.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            stopAutoFocus();
        }

        @SuppressLint("NewApi")
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // Restart the preview once the surface exists.

            if (surfaceHolder.getSurface() == null) {
                // preview surface does not exist
                return;
            }

            startPreview();
        }

        // Scales the preview to fill the view at the camera's aspect ratio, centered.
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Example: a 640×480 preview gives a ratio of 480/640 = 0.75. In a 1080×1920 view,
            // 1080/1920 = 0.5625 is not above that, so the width becomes 0.75 × 1920 = 1440 and
            // the height stays 1920. Centering at x 540 puts l at -180 and r at 1260, so the
            // surface spills past both sides and is cropped, not letterboxed.
            if (changed && getChildCount() > 0) {
                final View child = getChildAt(0);

                if (camera != null) {
                    Camera.Size previewSize = camera.getParameters().getPreviewSize();
                    int sourceWidth = previewSize.width;
                    int sourceHeight = previewSize.height;

                    // Since we're always in portrait mode, use the longer side as the width.
                    if (sourceWidth <= sourceHeight) {
                        int swap = sourceWidth;
                        sourceWidth = sourceHeight;
                        sourceHeight = swap;
                    }
                    // In portrait the frame is shown rotated, so the ratio of displayed width to
                    // height is the short side over the long side.
                    double destinationRatio = (double) sourceHeight / sourceWidth;

                    int previewHeight = b - t;
                    int previewWidth = r - l;
                    // Grows whichever dimension is too short, so the surface covers the whole view
                    // at the target ratio.
                    if ((double) previewWidth / previewHeight > destinationRatio) {
                        previewHeight = (int) (previewWidth / destinationRatio);
                    } else {
                        previewWidth = (int) (destinationRatio * previewHeight);
                    }

                    // Center the child SurfaceView within the parent.
                    int centerX = (l + r) / 2;
                    int centerY = (t + b) / 2;
                    l = centerX - previewWidth / 2;
                    r = l + previewWidth;
                    t = centerY - previewHeight / 2;
                    b = t + previewHeight;
                }

                child.layout(l, t, r, b);
            }
        }
    }

    /**
     * Watches the accelerometer and asks for one autofocus each time the device goes from moving
     * to still. focusing stays true until the autofocus callback runs, and sensor events are
     * ignored in the meantime.
     */
    static class ContinuousAutoFocuser implements SensorEventListener {
        SensorManager sensorManager;
        Camera camera;
        Camera.AutoFocusCallback autoFocusCallback;
        final QRScannerFragment fragment;

        boolean focusing;
        float[] lastValues;
        boolean wasMoving;

        ContinuousAutoFocuser(QRScannerFragment fragment, Camera camera) {
            this.fragment = fragment;
            focusing = false;
            wasMoving = false;
            autoFocusCallback = new Camera.AutoFocusCallback() {
                // Any outcome, success or failure, allows the next focus request.
                public void onAutoFocus(boolean success, Camera camera) {
                    focusing = false;
                }
            };
            this.camera = camera;
            sensorManager = (SensorManager) fragment.getActivity().getSystemService(Context.SENSOR_SERVICE);
        }

        // Triggers a manual autofocus as soon as the device stops moving.
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Also returns after stopAutoFocus, which sets camera to null.
            if (camera == null || focusing == true) return;
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                final float SLIGHT_MOVEMENT_THRESHOLD = 0.2f;
                boolean isMovingNow = false;
                float[] currentValues = sensorEvent.values.clone();
                float currentX = currentValues[0];
                float currentY = currentValues[1];
                float currentZ = currentValues[2];
                // The first event is compared with itself, so it never counts as movement.
                if (lastValues == null) {
                    lastValues = currentValues;
                }
                float deltaX = Math.abs(lastValues[0] - currentX);
                float deltaY = Math.abs(lastValues[1] - currentY);
                float deltaZ = Math.abs(lastValues[2] - currentZ);
                // Movement means any axis changed by more than 0.2 between consecutive events.
                // Going from (0, 9.8, 0.1) to (0.5, 9.8, 0.1), the x delta of 0.5 counts; if the
                // next event stays within 0.2 on every axis, autofocus is triggered.
                if (deltaX > SLIGHT_MOVEMENT_THRESHOLD ||
                        deltaY > SLIGHT_MOVEMENT_THRESHOLD ||
                        deltaZ > SLIGHT_MOVEMENT_THRESHOLD) {
                    isMovingNow = true;
                }
                if (wasMoving == true && isMovingNow == false) {
                    try {
                        focusing = true;
                        camera.autoFocus(autoFocusCallback);
                    } catch (RuntimeException e) {
                        // Reset so a failed autoFocus call, which throws for example when no
                        // preview is running, does not block every later attempt.
                        focusing = false;
                    }
                }
                wasMoving = isMovingNow;
                lastValues = currentValues;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
