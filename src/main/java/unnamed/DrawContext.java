/*
 * Declares drawing operations on packed values, where each long holds two floats, x in the high 32
 * bits and y in the low 32 bits. Static *$default helpers fill omitted arguments from fixed values
 * or from the callback's size and center before delegating. Two of them bypass the interface and
 * draw on a DrawScopeHost's canvas.
 */
package unnamed;

import android.graphics.Paint;

public interface DrawContext extends LayoutDensity {
    void drawArc(long topLeft, long size, long color, float alpha, int style);

    // In the *$default helpers, set bits in mask mark arguments that take their default value.
    static void drawArcDefaults$default(DrawContext drawContext, long topLeft, long size, long color, float alpha, int style, int mask) {
        int styleBit = mask & 16;
        drawContext.drawArc(topLeft, size, color, alpha, styleBit != 0 ? 0 : style);
    }

    void drawCircle(float radius, long color, long center);

    static void drawCircleDefaults$default(DrawContext drawContext, long color, float radius, long center, int mask) {
        if ((mask & 2) != 0) {
            // The default radius is half the smaller side, so a size of 200 by 100 gives 50, which
            // fits the short edge when centered.
            radius = SizeMetrics.minDimension(drawContext.getSize()) / 2.0f;
        }
        if ((mask & 4) != 0) {
            center = drawContext.getCenter();
        }
        drawContext.drawCircle(radius, color, center);
    }

    void drawImage(ImageBitmap image, AnimationStep step, float alpha, Brush brush, int mode);

    static void drawImageDefaults$default(DrawContext drawContext, ImageBitmap image, AnimationStep step, float alpha, ColorFilter filter, int mask) {
        int alphaBit = mask & 4;
        int modeBit = mask & 32;
        // Bit 4 gives alpha 1, bit 8 the DefaultValues brush, and bit 32 gives mode 3; otherwise
        // the mode is 0.
        drawContext.drawImage(image, step, alphaBit != 0 ? 1.0f : alpha, (mask & 8) != 0 ? DefaultValues.INSTANCE : filter, modeBit != 0 ? 3 : 0);
    }

    void drawImageAt(ImageBitmap image, long offset, Brush brush);

    static void drawImageAtDefaults$default(DrawContext drawContext, ImageBitmap image, long offset, ColorFilter filter, int mask) {
        drawContext.drawImageAt(image, offset, (mask & 8) != 0 ? DefaultValues.INSTANCE : filter);
    }

    // Subtracts two packed float pairs (high and low 32 bits) component-wise.
    static long subtract(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 0xffffffffL)) - Float.intBitsToFloat((int) (second & 0xffffffffL));
        // The low word is masked so that a negative y bit pattern does not sign-extend over x; for
        // example, (5, 3) minus (2, 1) packs (3, 2).
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    void drawLine(long start, long offset, long end, int mode);

    static void drawLineDefaults$default(DrawContext drawContext, long start, long offset, long end, int mask) {
        int offsetBit = mask & 2;
        long resolvedEnd;
        long resolvedOffset = offsetBit != 0 ? 0 : offset;
        int endBit = mask & 4;
        if (endBit == 0) {
            resolvedEnd = end;
        } else {
            // The default end is the size minus the resolved offset, so a size of (100, 50) with
            // bit 2 set ends at (100, 50).
            resolvedEnd = subtract(drawContext.getSize(), resolvedOffset);
        }
        drawContext.drawLine(start, resolvedOffset, resolvedEnd, (mask & 64) != 0 ? 3 : 0);
    }

    void drawOval(long color, float start, float sweep, long topLeft, long size, Brush brush);

    void drawRoundRect(long topLeft, long size, long cornerRadius, long offset, Brush brush, float alpha);

    static void drawRoundRectDefaults$default(DrawContext drawContext, long topLeft, long size, long cornerRadius, long offset, Brush brush, float alpha, int mask) {
        long resolvedSize = (mask & 2) != 0 ? 0 : size;
        long resolvedOffset = (mask & 8) != 0 ? 0 : offset;
        Brush resolvedBrush = (mask & 16) != 0 ? DefaultValues.INSTANCE : brush;
        float resolvedAlpha = (mask & 32) != 0 ? 1.0f : alpha;
        drawContext.drawRoundRect(topLeft, resolvedSize, cornerRadius, resolvedOffset, resolvedBrush, resolvedAlpha);
    }

    /**
     * Bit 2 moves topLeft to the origin, and bit 4 then sizes the rect to the rest of the drawer.
     * The order matters because the size default subtracts the topLeft that has already been
     * resolved.
     */
    static void drawBrushRoundRect$default(DrawScopeHost host, AnimationStep step, long topLeft, long size, long cornerRadius, Brush brush, int mask) {
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        if ((mask & 4) != 0) {
            size = subtract(host.drawer.getSize(), topLeft);
        }
        Brush resolvedBrush = (mask & 32) != 0 ? DefaultValues.INSTANCE : brush;
        CanvasDrawer drawer = host.drawer;
        DrawCanvas canvas = drawer.params.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        // Right and bottom are edges, not extents: topLeft (10, 20) with size (30, 40) gives the
        // box from 10, 20 to 40, 60.
        float right = Float.intBitsToFloat((int) (size >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + top;
        canvas.drawRoundRect(left, top, right, bottom,
                Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 0xffffffffL)),
                drawer.configurePaint(step, resolvedBrush, 1.0f, null, 3, 1));
    }

    /**
     * Uses the drawer's shared stroke paint, created once with style 1 and cached in strokePaint.
     * Only mask bit 64 is read, and it defaults alpha to 1.
     */
    static void drawBrushLine$default(DrawScopeHost host, PaintSource source, long start, long end, float strokeWidth, float alpha, int mask) {
        if ((mask & 64) != 0) {
            alpha = 1.0f;
        }
        CanvasDrawer drawer = host.drawer;
        DrawCanvas canvas = drawer.params.canvas;
        PaintWrapper paint = drawer.strokePaint;
        if (paint == null) {
            paint = Paints.create();
            paint.setStyle(1);
            drawer.strokePaint = paint;
        }
        Paint nativePaint = (Paint) paint.nativePaint;
        source.applyTo(alpha, drawer.getSize(), paint);
        // Because the paint is reused, each setting is compared and reset only when it differs, so
        // state from an earlier line or from applyTo does not carry over.
        if (!EntryMatcher.matches(paint.filter, null)) {
            paint.setFilter(null);
        }
        if (paint.blendMode != 3) {
            paint.setBlendMode(3);
        }
        // Stroke width is the only stroke setting the caller controls; miter 4, cap 0 and join 0
        // are forced on every call.
        if (nativePaint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (nativePaint.getStrokeMiter() != 4.0F) {
            nativePaint.setStrokeMiter(4.0F);
        }
        if (paint.getStrokeCap() != 0) {
            paint.setStrokeCap(0);
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!nativePaint.isFilterBitmap()) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    void drawText(Text text, long origin, long start, long end, float alpha, TextStyle style, int mode);

    static void drawTextDefaults$default(DrawContext drawContext, Text text, long start, long end, float alpha, TextStyle style, int mode, int mask) {
        // The origin is always 0; bit 16 makes end equal start, bit 32 gives alpha 1 and bit 512
        // gives mode 1.
        drawContext.drawText(text, 0L, start, (mask & 16) != 0 ? start : end, (mask & 32) != 0 ? 1.0f : alpha, style, (mask & 512) != 0 ? 1 : mode);
    }

    Callback getCallback();

    default long getSize() {
        return getCallback().getSize();
    }

    LayoutDirection getLayoutDirection();

    default long getCenter() {
        return Sizes.center(getCallback().getSize());
    }
}
