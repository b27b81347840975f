/*
 * An animatable android.util.Property whose kind number picks both the target type and what is
 * read or written. This lets one class serve view bounds, image matrices, a progress spinner, an
 * indicator drawable, a switch thumb, transition alpha and clip bounds. Kinds 0 to 5 can only be
 * written, and get returns null for them. Any kind outside 0 to 10 handles clip bounds in both get
 * and set. Values arrive boxed as PointF, Matrix, Float or Rect, and a wrong type for the kind
 * throws ClassCastException.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

public final class MultiTargetProperty extends Property {
    /**
     * Set at construction and never changed; callers must pass the target and value types listed
     * for this number in each switch case.
     */
    public final int kind;

    public MultiTargetProperty(String name, Class type, int kind) {
        // Property's constructor takes the value type first and the name second, so the arguments
        // are swapped here.
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object target) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return Float.valueOf(((SpinnerState) target).progress);
            case 7:
                return Float.valueOf(((SpinnerState) target).rotationOffset);
            case 8:
                return Float.valueOf(((IndicatorDrawable) target).getProgress());
            case 9:
                return Float.valueOf(((SwitchCompat) target).mThumbPosition);
            case 10:
                return Float.valueOf(((View) target).getTransitionAlpha());
            default:
                return ((View) target).getClipBounds();
        }
    }

    @Override
    public final void set(Object target, Object value) {
        switch (this.kind) {
            case 0:
                // Top-left and bottom-right updates of a BoundsHolder are paired. Each side counts
                // its own writes, and the bounds are applied only when both counts match; then
                // both counts reset. Example: a top-left write gives pendingCount 1 and
                // expectedCount 0, so nothing is applied; a bottom-right write then makes
                // expectedCount 1, the counts match, the bounds are applied and both reset to 0.
                BoundsHolder boundsHolder = (BoundsHolder) target;
                PointF topLeft = (PointF) value;
                boundsHolder.left = Math.round(topLeft.x);
                boundsHolder.top = Math.round(topLeft.y);
                int topLeftCount = boundsHolder.pendingCount + 1;
                boundsHolder.pendingCount = topLeftCount;
                if (boundsHolder.expectedCount == topLeftCount) {
                    boundsHolder.view.setLeftTopRightBottom(boundsHolder.left, boundsHolder.top, boundsHolder.right, boundsHolder.bottom);
                    boundsHolder.pendingCount = 0;
                    boundsHolder.expectedCount = 0;
                    return;
                }
                return;
            case 1:
                BoundsHolder boundsHolder2 = (BoundsHolder) target;
                PointF bottomRight = (PointF) value;
                boundsHolder2.right = Math.round(bottomRight.x);
                boundsHolder2.bottom = Math.round(bottomRight.y);
                int bottomRightCount = boundsHolder2.expectedCount + 1;
                boundsHolder2.expectedCount = bottomRightCount;
                if (boundsHolder2.pendingCount == bottomRightCount) {
                    boundsHolder2.view.setLeftTopRightBottom(boundsHolder2.left, boundsHolder2.top, boundsHolder2.right, boundsHolder2.bottom);
                    boundsHolder2.pendingCount = 0;
                    boundsHolder2.expectedCount = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) target;
                PointF newBottomRight = (PointF) value;
                // Moves only the bottom-right corner; left and top keep their values.
                view.setLeftTopRightBottom(view.getLeft(), view.getTop(), Math.round(newBottomRight.x), Math.round(newBottomRight.y));
                return;
            case 3:
                View view2 = (View) target;
                PointF newTopLeft = (PointF) value;
                // Moves only the top-left corner; right and bottom keep their values.
                view2.setLeftTopRightBottom(Math.round(newTopLeft.x), Math.round(newTopLeft.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) target;
                PointF newPosition = (PointF) value;
                int left = Math.round(newPosition.x);
                int top = Math.round(newPosition.y);
                // Moves the view while keeping its size. Example: a 100 by 50 view and a value of
                // (10.4, 20.6) give left 10, top 21, right 110 and bottom 71.
                view3.setLeftTopRightBottom(left, top, view3.getWidth() + left, view3.getHeight() + top);
                return;
            case 5:
                ImageViewUtils.applyMatrix((ImageView) target, (Matrix) value);
                return;
            case 6:
                SpinnerState spinnerState = (SpinnerState) target;
                spinnerState.progress = ((Float) value).floatValue();
                // Example: progress 0.5 gives elapsed 2700 and base 760, so the arc starts with
                // start 740 and end 760 before the staged additions.
                int elapsed = (int) (spinnerState.progress * 5400.0f);
                Interpolator2 interpolator = spinnerState.interpolator;
                ArrayList arcs = spinnerState.arcs;
                Point2 arc = (Point2) arcs.get(0);
                float base = spinnerState.progress * 1520.0f;
                arc.x = -20.0f + base;
                arc.y = base;
                // Each of the four stages adds up to 250 to the start and the end, driven by the
                // interpolator over a span of 667 after that stage's start or end delay.
                for (int step = 0; step < 4; step++) {
                    int[] endDelays = SpinnerState.END_DELAYS;
                    arc.y = (interpolator.getInterpolation((elapsed - endDelays[step]) / 667.0f) * 250.0f) + arc.y;
                    int[] startDelays = SpinnerState.START_DELAYS;
                    arc.x = (interpolator.getInterpolation((elapsed - startDelays[step]) / 667.0f) * 250.0f) + arc.x;
                }
                float start = arc.x;
                float end = arc.y;
                // The start is pulled toward the end by the rotationOffset fraction, and then both
                // values are divided by 360.
                arc.x = (start + ((end - start) * spinnerState.rotationOffset)) / 360.0f;
                arc.y = end / 360.0f;
                // Only the first stage whose color fraction lies between 0 and 1 sets a color; if
                // no stage does, the previous color stays in place.
                for (int step = 0; step < 4; step++) {
                    int[] colorDelays = SpinnerState.COLOR_DELAYS;
                    float fraction = (elapsed - colorDelays[step]) / 333.0f;
                    if (fraction >= 0.0f && fraction <= 1.0f) {
                        int colorIndex = spinnerState.colorOffset + step;
                        int[] colors = spinnerState.palette.colors;
                        // Palette indices wrap around. Example: colorOffset 2, stage 1 and four
                        // colors give from index 3 and to index 0.
                        int fromIndex = colorIndex % colors.length;
                        int toIndex = (fromIndex + 1) % colors.length;
                        int fromColor = colors[fromIndex];
                        int toColor = colors[toIndex];
                        float interpolation = interpolator.getInterpolation(fraction);
                        Point2 colorArc = (Point2) arcs.get(0);
                        // blend the two palette colors in linear space, then convert back with gamma 2.2
                        float toAlpha = ((toColor >> 24) & 255) / 255.0f;
                        // Alpha is blended directly, without the gamma step that red, green and
                        // blue go through.
                        float fromAlpha = ((fromColor >> 24) & 255) / 255.0f;
                        float toRed = (float) Math.pow(((toColor >> 16) & 255) / 255.0f, 2.2d);
                        float fromRed = (float) Math.pow(((fromColor >> 16) & 255) / 255.0f, 2.2d);
                        float toGreen = (float) Math.pow(((toColor >> 8) & 255) / 255.0f, 2.2d);
                        float fromGreen = (float) Math.pow(((fromColor >> 8) & 255) / 255.0f, 2.2d);
                        float toBlue = (float) Math.pow((toColor & 255) / 255.0f, 2.2d);
                        float fromBlue = (float) Math.pow((fromColor & 255) / 255.0f, 2.2d);
                        float green = ColorMath.lerp(toGreen, fromGreen, interpolation, fromGreen);
                        float blue = ColorMath.lerp(toBlue, fromBlue, interpolation, fromBlue);
                        colorArc.index = Integer.valueOf((Math.round((float) Math.pow(ColorMath.lerp(toRed, fromRed, interpolation, fromRed), 0.45454545454545453d) * 255.0f) << 16) | (Math.round(ColorMath.lerp(toAlpha, fromAlpha, interpolation, fromAlpha) * 255.0f) << 24) | (Math.round((float) Math.pow(green, 0.45454545454545453d) * 255.0f) << 8) | Math.round((float) Math.pow(blue, 0.45454545454545453d) * 255.0f));
                        break;
                    }
                }
                // Invalidation runs even when no stage changed the color, because the arc
                // positions change with every progress value.
                spinnerState.drawable.invalidateSelf();
                return;
            case 7:
                ((SpinnerState) target).rotationOffset = ((Float) value).floatValue();
                return;
            case 8:
                IndicatorDrawable indicatorDrawable = (IndicatorDrawable) target;
                float floatValue = ((Float) value).floatValue();
                // Redraws only when the value actually changes, so repeated equal frames cost
                // nothing.
                if (indicatorDrawable.progress != floatValue) {
                    indicatorDrawable.progress = floatValue;
                    indicatorDrawable.invalidateSelf();
                    return;
                }
                return;
            case 9:
                ((SwitchCompat) target).setThumbPosition(((Float) value).floatValue());
                return;
            case 10:
                ((View) target).setTransitionAlpha(((Float) value).floatValue());
                return;
            default:
                ((View) target).setClipBounds((Rect) value);
                return;
        }
    }
}
