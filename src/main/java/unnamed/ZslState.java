/*
 * Reads two facts at construction: whether the camera lists the private-reprocessing capability,
 * and whether a ZSL-disabling quirk is registered. The session, callback and writer fields start
 * null, and the other flags start false, for code outside the constructor to set.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;

/**
 * Tracks whether the camera supports private reprocessing and whether Zero-Shutter Lag (ZSL)
 * is disabled by a device quirk.
 */
public final class ZslState {
    public final CameraCharacteristicsSource cameraInfo;
    public boolean hasZslSupport = false;
    public boolean isZslActive = false;
    public boolean reprocessingSupported = false;
    public boolean zslDisabled = false;
    public ResultHolder captureSession;
    public ReprocessingSession reprocessingSession;
    public ZslCallback zslCallback;
    public ImageWriter imageWriter;
    public final MultiRoleHolder zslQuirkState;

    public ZslState(CameraCharacteristicsSource cameraInfo) {
        this.cameraInfo = cameraInfo;

        int[] capabilities =
                (int[]) cameraInfo.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean reprocessingCapabilitySupported = false;
        // A camera that reports no capability array is treated as lacking reprocessing support,
        // and the loop stops at the first match.
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING) {
                    reprocessingCapabilitySupported = true;
                    break;
                }
            }
        }
        reprocessingSupported = reprocessingCapabilitySupported;
        // Any registered instance of the quirk, whatever its content, disables ZSL.
        zslDisabled = QuirkRegistry.INSTANCE.get(ZslDisablerQuirk.class) != null;
        zslQuirkState = new MultiRoleHolder(new HolderCallback());
    }
}
