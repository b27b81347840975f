/*
 * A TextPaint that remembers the last applied brush, color, draw style, shadow and decoration, so
 * a repeated call with an equal value skips the platform update. setBrush routes solid fills to
 * setColor2 and builds shader fills lazily, keyed by brush and size. Setting a color clears the
 * shader cache, and applying a shader clears the cached color. A lazily created PaintAdapter
 * carries the stroke, color-int and shader updates.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ThemedTextPaint extends TextPaint {

    public ShadowSpec shadow;

    public PaintDrawStyle drawStyle;

    public TextDecorationSpec textDecoration;

    public PaintAdapter wrapper;

    public int colorInt;

    public ColorUtils color;

    public AnimationStep brush;

    public LazyValue2 shaderState;

    public ColorValue shaderSize;

    public ThemedTextPaint(int flags) {
        super(flags);
    }

    public final void setBrush(AnimationStep brush, long size, float alpha) {
        // A null brush clears the shader cache and removes the shader but leaves the cached color
        // as it is.
        if (brush == null) {
            this.shaderState = null;
            this.brush = null;
            this.shaderSize = null;
            setShader(null);
        } else if (brush instanceof SolidFill) {
            setColor2(AlphaUtils.applyAlpha(((SolidFill) brush).color, alpha));
        } else if (brush instanceof ShaderFill) {
            l1:
            {
                // The shader is rebuilt only when the brush or size has changed; an equal brush
                // and size skip straight to reapplying the cached shader.
                if (NullSafety.areEqual(this.brush, brush)) {
                    ColorValue currentSize = this.shaderSize;

                    if (currentSize != null && ColorValue.same(currentSize.value, size)) {
                        break l1;
                    }
                }

                // When size equals this constant, nothing is cached, so the shader applied below
                // is whatever was cached before, or none.
                if (size != 9205357640488583168L) {
                    this.brush = brush;
                    this.shaderSize = new ColorValue(size);
                    this.shaderState = androidx.compose.runtime.d.c(new DispatchingInvoker(brush, size));
                }
            }

            PaintAdapter paintWrapper = getWrapper();
            LazyValue2 lazyValue2 = this.shaderState;

            paintWrapper.setShader(lazyValue2 == null ? null : (Shader) lazyValue2.getValue());
            // The cached color is dropped so that a later setColor2 with the same color is not
            // skipped.
            this.color = null;

            TextHelper.setTextAlpha(this, alpha);
        } else {
            Assertions.unreachable();
        }
    }

    public final void setColor2(long color) {
        final ColorUtils colorUtils = this.color;

        // Only a changed color is applied, and a color value of 16 is skipped entirely, leaving
        // both color and shader untouched.
        if (colorUtils == null ? true : !ColorUtils.same(colorUtils.value, color)) {
            if (color != 16) {
                this.color = new ColorUtils(color);
                setColor(ColorConversions.toArgb(color));
                shaderState = null;
                brush = null;
                shaderSize = null;
                setShader(null);
            }
        }
    }

    public final void setColorInt(int colorInt) {
        // colorInt starts at 0, so a first call with 0 is never forwarded to the wrapper.
        if (colorInt != this.colorInt) {
            this.getWrapper().applyColorInt(colorInt);
            this.colorInt = colorInt;
        }
    }

    public final void setDrawStyle(PaintDrawStyle style) {
        // A null style is ignored rather than resetting the paint, and an equal style returns
        // early.
        if (style == null) return;
        if (NullSafety.areEqual(this.drawStyle, style)) return;
        this.drawStyle = style;
        if (style.equals(FillDrawStyle.INSTANCE)) {
            this.setStyle(Paint.Style.FILL);
            return;
        }
        if (!(style instanceof StrokeDrawStyle)) {
            Assertions.unreachable();
            return;
        }
        StrokeDrawStyle stroke = (StrokeDrawStyle)style;
        this.getWrapper().setStyleCode(1);
        this.getWrapper().setStrokeWidth(stroke.width);
        ((Paint)this.getWrapper().paint).setStrokeMiter(stroke.miter);
        this.getWrapper().setStrokeJoin(stroke.join);
        this.getWrapper().setStrokeCap(stroke.cap);
        ((Paint)this.getWrapper().paint).setPathEffect(null);
    }

    public final void setShadow(ShadowSpec shadow) {
        if (shadow == null) return;
        if (NullSafety.areEqual(this.shadow, shadow)) return;
        this.shadow = shadow;
        if (shadow.equals(ShadowSpec.NONE)) {
            this.clearShadowLayer();
            return;
        }
        float f = this.shadow.blurRadius;
        // A zero radius is raised to Float.MIN_VALUE because setShadowLayer with radius 0 removes
        // the shadow layer.
        if (f == 0.0f) {
            f = Float.MIN_VALUE;
        }
        // offset packs dx in the high 32 bits and dy in the low 32 bits as float bits. For
        // example, a high word of 0x40800000 gives dx = 4.0.
        this.setShadowLayer(f, Float.intBitsToFloat((int)(this.shadow.offset >> 32)), Float.intBitsToFloat((int)(this.shadow.offset & 0xFFFFFFFFL)), ColorConversions.toArgb(this.shadow.color));
    }

    public final void setTextDecoration(TextDecorationSpec decoration) {
        if (decoration == null) return;
        if (NullSafety.areEqual(this.textDecoration, decoration)) return;
        this.textDecoration = decoration;
        // Bit 1 of mask turns on underline and bit 2 turns on strike-through, so mask 3 sets both.
        boolean bl = (this.textDecoration.mask & 1) == 1;
        this.setUnderlineText(bl);
        bl = (this.textDecoration.mask & 2) == 2;
        this.setStrikeThruText(bl);
    }

    public final PaintAdapter getWrapper() {
        // The adapter is created on first use and cached, so every caller shares one adapter over
        // this paint.
        PaintAdapter current = this.wrapper;
        if (current != null) {
            return current;
        }
        this.wrapper = current = new PaintAdapter(this);
        return current;
    }
}
