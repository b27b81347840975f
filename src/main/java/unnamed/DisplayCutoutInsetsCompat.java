/*
 * Wraps platform WindowInsets and adds display-cutout access: reading the cutout wraps the
 * platform object, and consuming it yields a new compat instance built from the consumed platform
 * insets. Equality compares both the platform insets and the root view visible insets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsetsCompat extends StableInsetsImpl {

    public DisplayCutoutInsetsCompat(WindowInsetsCompat windowInsetsCompat, DisplayCutoutInsetsCompat displayCutoutInsetsCompat) {
        super(windowInsetsCompat, displayCutoutInsetsCompat);
    }

    public DisplayCutoutInsetsCompat(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        WindowInsets windowInsetsConsumeDisplayCutout = this.platformInsets.consumeDisplayCutout();
        // The platform call returns new insets, so this instance keeps its cutout.
        return WindowInsetsCompat.fromPlatform(null, windowInsetsConsumeDisplayCutout);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutInsetsCompat)) {
            return false;
        }
        DisplayCutoutInsetsCompat that = (DisplayCutoutInsetsCompat) o;
        return Objects.equals(this.platformInsets, that.platformInsets) &&
               Objects.equals(this.rootViewVisibleInsets, that.rootViewVisibleInsets);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // No cutout yields null rather than an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
