/*
 * Sets up a canvas transform that maps an indicator's config units onto a target rectangle. It
 * then derives the width, radius, offset and alpha that an IndicatorState draws with at progress
 * f.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class BaseDrawerState {
    public DrawerConfig config;

    public final void drawIndicator(Canvas canvas, Rect rect, float f, boolean z, boolean z2) {
        this.config.prepare();
        // The method assumes the runtime object is an IndicatorState; any other subclass fails
        // here with ClassCastException.
        IndicatorState indicatorState = (IndicatorState) this;
        float width = ((float) rect.width()) / indicatorState.getSize();
        float height = ((float) rect.height()) / indicatorState.getSize();
        DrawerConfig drawerConfig = indicatorState.config;
        // f2 is the half-extent of the drawing square in config units: after the translate, rotate
        // and scale below, the origin sits at its centre and the clip keeps drawing within ±f2.
        float f2 = drawerConfig.inset + (((float) drawerConfig.totalSize) / 2.0f);
        canvas.translate(((float) rect.left) + (width * f2), ((float) rect.top) + (height * f2));
        canvas.rotate(-90.0f);
        canvas.scale(width, height);
        if (drawerConfig.mirrored != 0) {
            canvas.scale(1.0f, -1.0f);
        }
        canvas.clipRect(-f2, -f2, f2, f2);
        indicatorState.fitsInside = (drawerConfig.diameter / 2) <= drawerConfig.maxDiameter;
        indicatorState.width = ((float) drawerConfig.diameter) * f;
        indicatorState.radius = ((float) Math.min(drawerConfig.diameter / 2, drawerConfig.maxDiameter)) * f;
        // For example, totalSize 48, diameter 4 and f 0.5 give width 2 and offset 22; an end
        // segment with endStyle 1 then adds 4 × 0.5 / 2, moving offset to 23.
        indicatorState.offset = ((float) (drawerConfig.totalSize - drawerConfig.diameter)) / 2.0f;
        if (z || z2) {
            boolean z3 = true;
            if ((!z || drawerConfig.startStyle != 2) && (!z2 || drawerConfig.endStyle != 1)) {
                if ((z && drawerConfig.startStyle == 1) || (z2 && drawerConfig.endStyle == 2)) {
                    indicatorState.offset -= ((((float) drawerConfig.diameter) * (1.0f - f)) / 2.0f) * 1.0f;
                }
            } else {
                indicatorState.offset += ((((float) drawerConfig.diameter) * (1.0f - f)) / 2.0f) * 1.0f;
            }
            if (!z2 || drawerConfig.endStyle != 3) {
                z3 = false;
            }
            // Alpha follows f only on an end segment with endStyle 3; every other case stays fully
            // opaque.
            indicatorState.alpha = z3 ? f : 1.0f;
            return;
        }
        indicatorState.alpha = 1.0f;
    }
}
