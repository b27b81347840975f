/*
 * Builds and installs a camera2 preview repeating request from the configured surfaces, FPS range,
 * torch flag and optional autofocus region. Callers set session, and optionally afRegion and
 * flashEnabled, then call updateRequest. Each call builds a fresh request from the current field
 * values and replaces the session's repeating request. The constructor also creates a coroutine
 * scope on the main dispatcher.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.view.Surface;

import java.util.Iterator;
import java.util.List;

public final class RepeatingRequestController {

    /**
     * This field is static, so one instance is shared by every controller.
     */
    public static final PrivateKeyEncoder mutex = new PrivateKeyEncoder();

    // final fields
    public final CameraConfig config;

    public final List surfaces;// List of output surfaces for the repeating request.
    public final Handler handler;// Handler passed to setRepeatingRequest.
    public final CameraCharacteristics characteristics;// Camera characteristics for metadata queries.

    // Public mutable state

    public CameraCaptureSession session;// Current camera capture session. Must be set before using the controller.

    public MeteringRectangle afRegion;// Optional AF region.

    public final CoroutineScopeImpl scope;
    public JobHandle job;
    public boolean flashEnabled;// Whether the torch is turned on in the request.


    public RepeatingRequestController(CameraConfig config, List surfaces,
                                      Handler handler, CameraCharacteristics characteristics) {

        this.config = config;
        this.surfaces = surfaces;
        this.handler = handler;
        this.characteristics = characteristics;

        AppDispatcher m = DispatcherDefaults.MAIN;
        NullableHolder parentJob = HolderFactory.create();
        scope = ScopeUtils.scopeOf(ContextFactory.create(m, parentJob));
    }


    /**
     * Sets the repeating request from the current session, surfaces, AF region and flash state.
     */
    public final void updateRequest() {

        // Any throwable is rethrown unchanged through sneakyThrow. This includes the checked
        // CameraAccessException that createCaptureRequest or setRepeatingRequest can raise.
        try {
            CameraCaptureSession cameraCaptureSessionImpl = this.session;
            if (cameraCaptureSessionImpl == null) {
                // session must be set before this call. Otherwise throwUninitialized is called
                // with "session".
                EntryMatcher.throwUninitialized("session");
                throw null;
            }

            CameraConfig cameraConfig = this.config;
            CameraSettings settings = cameraConfig.settings;
            CameraCaptureSession.CaptureCallback captureCallback = null;
            CameraDevice device = cameraCaptureSessionImpl.getDevice();

            // template: TEMPLATE_PREVIEW
            CaptureRequest.Builder builder = device.createCaptureRequest(1);

            // Every surface is added as a target, so each frame of the request goes to all of
            // them.
            Iterator iterator = this.surfaces.iterator();
            while (iterator.hasNext()) {
                Surface surface = (Surface) iterator.next();
                builder.addTarget(surface);
            }

            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, cameraConfig.fpsRange);

            // When the torch is off, FLASH_MODE is left at the preview template's default instead
            // of being set explicitly.
            if (this.flashEnabled) {
                Integer torchMode = 2;// FLASH_MODE_TORCH
                builder.set(CaptureRequest.FLASH_MODE, torchMode);
            }

            MeteringRectangle afRegion = this.afRegion;
            if (afRegion != null) {
                Integer afRegions = this.characteristics.get(
                    CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                // A missing CONTROL_MAX_REGIONS_AF value counts as 0, which leads to the region
                // being skipped.
                int maxAfRegions = afRegions != null ? afRegions : 0;

                // Devices that support no AF regions ignore afRegion. Otherwise the request
                // carries exactly one region.
                if (maxAfRegions >= 1) {
                    builder.set(CaptureRequest.CONTROL_AF_REGIONS,
                        new MeteringRectangle[]{afRegion});
                }
            }

            CaptureRequest captureRequest = builder.build();
            captureRequest.getClass();

            // session is read and checked again right before sending the request.
            CameraCaptureSession cameraCaptureSessionImpl1 = this.session;
            if (cameraCaptureSessionImpl1 == null) {
                EntryMatcher.throwUninitialized("session");
                throw null;
            }

            // With a null callback, no per-capture results are delivered. The new request replaces
            // any repeating request already running on this session.
            cameraCaptureSessionImpl1.setRepeatingRequest(captureRequest, captureCallback,
                this.handler);

        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked camera exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw; the method never returns a
        // value.
        throw (T) thrown;
    }
}
