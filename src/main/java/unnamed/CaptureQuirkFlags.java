/*
 * Turns the camera quirks recorded for a device into two boolean workaround flags, and the
 * selector argument picks which quirks feed each flag. Selector 1 reads one auto-flash quirk and
 * leaves the second flag false. Selector 3 polls every preview-intent quirk and checks for a
 * video-snapshot quirk. Any other selector combines a quirk from the given list with one from the
 * static DeviceQuirkRegistry.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class CaptureQuirkFlags {

    /**
     * Set once on every constructor path; what it means depends on which selector built the
     * object.
     */
    public final boolean flashWorkaround;
    public boolean previewWorkaround;

    public CaptureQuirkFlags(boolean z, boolean z2) {
        this.flashWorkaround = z;
        this.previewWorkaround = z2;
    }

    public CaptureQuirkFlags(HeaderList headerList, int i) {
        switch (i) {
            case 1:
                this.previewWorkaround = false;
                this.flashWorkaround = headerList.get(AutoFlashUnderExposedQuirk.class) != null;
                return;
            case 3: {
                // Fails fast with NullPointerException when no quirk list is passed, before any
                // entry is read.
                headerList.getClass();
                ArrayList list = new ArrayList<>();
                Iterator iterator = headerList.entries.iterator();
                while (iterator.hasNext()) {
                    QuirkEntry quirkEntry = (QuirkEntry) iterator.next();
                    // isAssignableFrom on the entry's runtime class keeps subclasses of
                    // CaptureIntentPreviewQuirk as well as that class itself.
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirkEntry.getClass())) {
                        list.add(quirkEntry);
                    }
                }
                // True when any matching preview quirk reports itself as active.
                boolean anyActive = false;
                Iterator iterator1 = list.iterator();
                while (iterator1.hasNext()) {
                    if (((CaptureIntentPreviewQuirk) iterator1.next()).a()) {
                        anyActive = true;
                        break;
                    }
                }
                this.flashWorkaround = anyActive;
                this.previewWorkaround = headerList.hasSubtype(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            }
            default:
                this.flashWorkaround = headerList.hasSubtype(ImageCaptureFailWithAutoFlashQuirk.class);
                // Read from the static registry rather than the passed list, so this flag does not
                // depend on headerList.
                this.previewWorkaround = DeviceQuirkRegistry.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }
}
