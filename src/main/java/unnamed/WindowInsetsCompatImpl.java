/*
 * Default insets behaviour that wraps one WindowInsetsState. It reports no insets, not round, not
 * consumed and every type visible, and its setters and installOnView do nothing. The consume
 * methods return the wrapped state unchanged, while inset returns the shared CONSUMED state.
 * Gesture, mandatory gesture and stable insets defer to getSystemInsets, so overriding that one
 * method changes all four.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public class WindowInsetsCompatImpl {
    /**
     * Built from a freshly built state by chaining each consume call through the impl of the state
     * the previous step returned.
     */
    public static final WindowInsetsState CONSUMED = new WindowInsetsBuilder().build().impl.consumeDisplayCutout().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
    public final WindowInsetsState insets;

    public WindowInsetsCompatImpl(WindowInsetsState insets) {
        this.insets = insets;
    }

    public void installOnView(View view) {
    }

    public boolean isRound() {
        return false;
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isVisible(int i) {
        return true;
    }

    public WindowInsetsState inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public InsetValues getInsets(int typeMask) {
        return InsetValues.NONE;
    }

    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        // A mask with bit 8 set fails: mask 9 throws, while mask 7 returns NONE.
        if ((typeMask & 8) == 0) {
            return InsetValues.NONE;
        }
        ExceptionThrowers2.throwIllegalArgumentMessage("Unable to query the maximum insets for IME");
        return null;
    }

    public WindowInsetsState consumeDisplayCutout() {
        return this.insets;
    }

    public WindowInsetsState consumeStableInsets() {
        return this.insets;
    }

    public WindowInsetsState consumeSystemWindowInsets() {
        return this.insets;
    }

    public InsetValues getSystemGestureInsets() {
        return getSystemInsets();
    }

    public InsetValues getTappableElementInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public InsetValues getSystemInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getStableInsets() {
        return getSystemInsets();
    }

    public void setInsets(InsetValues[] insetsTypeMask) {
    }

    public void setSystemWindowInsets(InsetValues systemWindowInsets) {
    }

    public void setRootWindowInsets(WindowInsetsState rootWindowInsets) {
    }

    public void setRootWindowInsetsFrom(WindowInsetsState rootWindowInsets) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompatImpl)) {
            return false;
        }
        WindowInsetsCompatImpl other = (WindowInsetsCompatImpl) o;
        // Compares only roundness, consumption, system insets, tappable-element insets and cutout;
        // stable and gesture insets are left out. The instanceof test lets different subclasses
        // compare equal.
        return isRound() == other.isRound() && isConsumed() == other.isConsumed() && Objects.equals(getSystemInsets(), other.getSystemInsets()) && Objects.equals(getTappableElementInsets(), other.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal objects get equal hashes.
        return Objects.hash(Boolean.valueOf(isRound()), Boolean.valueOf(isConsumed()), getSystemInsets(), getTappableElementInsets(), getDisplayCutout());
    }
}
