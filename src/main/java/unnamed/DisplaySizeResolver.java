/*
 * Works out a landscape preview resolution from the device's largest display and keeps it per
 * instance. computeSize asks findDisplay for a display, reads its real pixel size, and swaps in a
 * fallback when that size is very small. It then turns the size to landscape, caps it at
 * maxPreviewSize, and may raise it to a quirk-supplied crop size. getCachedSize stores the first
 * result in cachedSize for reuse, and getInstance hands out one shared resolver, created on first
 * use under double-checked locking.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Locale;

public final class DisplaySizeResolver {
    /**
     * The largest size that is reported.
     */
    public static final Size maxPreviewSize = new Size(1920, 1080); // w x h where w > h

    /**
     * Displays with a smaller area than this size are considered small.
     */
    public static final Size fallbackSmallSize = new Size(320, 240);

    /**
     * The default size when a display is considered small.
     */
    public static final Size defaultSize = new Size(640, 480);

    /**
     * Guards creation of the shared instance in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully constructed
     * resolver.
     */
    public static volatile DisplaySizeResolver instance;
    public final DisplayManager displayManager;
    /**
     * Stays null until the first getCachedSize call, which fills it.
     */
    public volatile Size cachedSize = null;
    /**
     * computeSize only checks whether its quirk field is non-null, to decide whether an extra
     * cropping size may enlarge the result.
     */
    public final QuirkHolder cropQuirks = new QuirkHolder(0);

    /**
     * computeSize only checks whether its quirk field is non-null, to decide whether the per-model
     * small-display table is consulted.
     */
    public final QuirkLookup smallDisplayQuirks = new QuirkLookup(18);

    public DisplaySizeResolver(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    /**
     * Only the first caller's context is used; a context passed in later calls is ignored once the
     * instance exists.
     */
    public static DisplaySizeResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DisplaySizeResolver(context);
                }
            }
        }

        return instance;
    }

    /**
     * Returns null when the array is empty or every display is skipped. Because maxArea starts at
     * -1, even a zero-area display gets picked, and the strict comparison keeps the earlier
     * display when two areas tie.
     */
    public static Display findLargestDisplay(Display[] displays, boolean excludeOffDisplays) {
        int maxArea = -1;
        Display largestDisplay = null;
        for (Display display : displays) {
            if (excludeOffDisplays && display.getState() == Display.STATE_OFF) {
                // Don't allow off displays
                continue;
            }
            Point realDisplaySize = new Point();
            display.getRealSize(realDisplaySize);
            int newArea = realDisplaySize.x * realDisplaySize.y;
            if (newArea > maxArea) {
                maxArea = newArea;
                largestDisplay = display;
            }
        }
        return largestDisplay;
    }


    public final Size computeSize() {
        Point realDisplaySize = new Point();
        // Passing false here means off displays are also measured.
        Display display = this.findDisplay(false);
        display.getRealSize(realDisplaySize);
        Size displaySize = new Size(realDisplaySize.x, realDisplaySize.y);
        // For example, a 300x200 display has area 60000, below 320x240 = 76800, so it is replaced
        // by the model's table entry or else by 640x480.
        if (displaySize.getHeight() * displaySize.getWidth() < SizeUtils.area(fallbackSmallSize)) {
            Size deviceSpecificResolution = this.smallDisplayQuirks.quirk != null
                    ? (Size) SmallDisplaySizeQuirk.a.get(Build.MODEL.toUpperCase(Locale.US))
                    : null;
            displaySize = deviceSpecificResolution != null ? deviceSpecificResolution : defaultSize;
        }

        // Swaps so that width is at least height, e.g. 1080x2400 becomes 2400x1080.
        if (displaySize.getHeight() > displaySize.getWidth()) {
            displaySize = new Size(displaySize.getHeight(), displaySize.getWidth());
        }

        // For example, 2400x1080 = 2,592,000 exceeds 1920x1080 = 2,073,600, so the result becomes
        // 1920x1080.
        if (displaySize.getHeight() * displaySize.getWidth() > maxPreviewSize.getHeight() * maxPreviewSize.getWidth()) {
            displaySize = maxPreviewSize;
        }

        if (this.cropQuirks.quirk != null) {
            Size extraCroppingSize = ExtraCroppingQuirk.b(1);
            // The crop size replaces the result only when its area is strictly larger; a null or
            // smaller crop size leaves the result unchanged.
            if (extraCroppingSize != null
                    && extraCroppingSize.getHeight() * extraCroppingSize.getWidth() > displaySize.getHeight() * displaySize.getWidth()) {
                displaySize = extraCroppingSize;
            }
        }

        return displaySize;
    }

    public final Display findDisplay(boolean excludeOffDisplays) {
        Display[] displays = displayManager.getDisplays();

        // Always return the same one if there is only one display.
        if (displays.length == 1) {
            // With a single display, it is returned even when it is off.
            return displays[0];
        }

        Display largestDisplay = findLargestDisplay(displays, excludeOffDisplays);

        // If every display was off, a second pass ignores the state so some display is still
        // chosen.
        if (largestDisplay == null && excludeOffDisplays) {
            // Retry allowing any displays to be returned in case there are only off displays.
            largestDisplay = findLargestDisplay(displays, false);
        }

        if (largestDisplay != null) {
            return largestDisplay;
        }

        // Reached only when the manager reports no displays at all, since a pass over a non-empty
        // array that allows off displays always picks one.
        DebugLog.throwIllegalArgumentMessage("No display can be found from the input display manager!");

        return null;
    }

    /**
     * The check and the store are not synchronized, so concurrent first calls may each run
     * computeSize before cachedSize is set.
     */
    public final Size getCachedSize() {
        if (this.cachedSize != null) {
            return this.cachedSize;
        }

        this.cachedSize = this.computeSize();
        return this.cachedSize;
    }
}
