/*
 * Span that paints its text with the given alpha and with the Shader held in the shader field.
 * Implementing UpdateAppearance marks it as changing only how glyphs are drawn, not their layout,
 * so only draw-state updates are needed.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class BrushSpan extends CharacterStyle implements UpdateAppearance {
    public final ShaderBrush brush;
    public final float alpha;
    public final EventSink color;
    public final LazyValue2 shader;

    public BrushSpan(ShaderBrush shaderBrush, float alpha) {
        this.brush = shaderBrush;
        this.alpha = alpha;
        // packed value with both halves NaN (unspecified)
        this.color = androidx.compose.runtime.d.i(new ColorValue(9205357640488583168L));
        // The shader is held as a lazily produced value built from this span, so it is read on
        // each draw rather than fixed at construction.
        this.shader = androidx.compose.runtime.d.c(new ClosureInvoker(this, 27));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied first, then the shader value is fetched and installed on every
        // updateDrawState call.
        TextHelper.setTextAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
