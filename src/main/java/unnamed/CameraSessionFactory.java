/*
 * Builds CameraSession objects by combining a context and a processor taken from the
 * PreferenceTransaction given at construction with the caller's session, preview and capture
 * settings, which are passed straight through.
 */
package unnamed;

import com.jalrador.sdk2.camera.camera2.Camera2PreviewView;

public final class CameraSessionFactory {

    public final PreferenceTransaction dependencies;

    public CameraSessionFactory(PreferenceTransaction dependencies) {
        this.dependencies = dependencies;
    }

    public final CameraSession create(
            SessionConfig sessionConfig,
            Camera2PreviewView dataHolder,
            PreviewConfig previewConfig,
            CaptureMode captureMode,
            boolean z) {
        PreferenceTransaction dependencies = this.dependencies;
        // The context is read from an InstanceHolder's stored instance and the processor from an
        // InstanceProvider's get(); either cast throws ClassCastException if the transaction holds
        // other types.
        return new CameraSession(
                (CameraContext) ((InstanceHolder) dependencies.contextProvider).instance,
                (CameraProcessor) ((InstanceProvider) dependencies.processorProvider).get(),
                sessionConfig, dataHolder, previewConfig, captureMode, z);
    }
}
