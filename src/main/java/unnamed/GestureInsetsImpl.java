/*
 * Converts the platform window's gesture and tappable-element insets into EdgeInsets lazily, each
 * on its first request, and keeps the result in its own field. Later calls return that same
 * object. Both constructors only pass their arguments to the superclass, which supplies
 * platformInsets. The inset method skips these caches and wraps the platform's own shrunk insets
 * in a new state.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureInsetsImpl extends DisplayCutoutInsetsCompat {
    /**
     * Null means not yet converted. Once set, none of these three fields is ever cleared or
     * refreshed.
     */
    public EdgeInsets systemGestureInsets = null;
    public EdgeInsets mandatoryGestureInsets = null;
    public EdgeInsets tappableElementInsets = null;

    public GestureInsetsImpl(WindowInsetsState windowInsetsCompat, GestureInsetsImpl insetsImpl) {
        super(windowInsetsCompat, insetsImpl);
    }

    public GestureInsetsImpl(WindowInsetsState windowInsets, WindowInsets windowInsets_) {
        super(windowInsets, windowInsets_);
    }

    @Override
    public EdgeInsets getMandatorySystemGestureInsets() {
        if (this.mandatoryGestureInsets == null) {
            this.mandatoryGestureInsets = EdgeInsets.toCompatInsets(this.platformInsets.getMandatorySystemGestureInsets());
        }

        return this.mandatoryGestureInsets;
    }

    @Override
    public EdgeInsets getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = EdgeInsets.toCompatInsets(this.platformInsets.getSystemGestureInsets());
        }

        return this.systemGestureInsets;
    }

    @Override
    public EdgeInsets getTappableElementInsets() {

        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = EdgeInsets.toCompatInsets(this.platformInsets.getTappableElementInsets());
        }

        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsState inset(int left, int top, int right, int bottom) {
        // The platform insets do the shrinking. The result is wrapped with null as the first
        // argument.
        return WindowInsetsState.toWindowInsetsCompat(null, this.platformInsets.inset(left, top, right, bottom));
    }
}
