/*
 * Text span whose effect depends on kind: kind 0 draws text in a monospace face, slightly smaller
 * and on a faint background of the text color, and any other kind applies value as a font feature
 * settings string.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontStyleSpan extends MetricAffectingSpan {
	public final int kind;
	public final Object value;

	public FontStyleSpan(Object value, int kind) {
		super();
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final void updateDrawState(final TextPaint textPaint) {
		final int kind = this.kind;
		final Object value = this.value;
		switch (kind) {
			default:

				textPaint.setFontFeatureSettings((String) value);

				break;

			case 0:
				final TextStyleConfig config = (TextStyleConfig) value;
				config.getClass();
				textPaint.setTypeface(Typeface.MONOSPACE);
				// Scales the current size, so 16 px becomes 13.92 px. updateMeasureState applies
				// the same typeface and scale so that measured and drawn widths agree.
				textPaint.setTextSize(textPaint.getTextSize() * 0.87F);
				config.getClass();

				textPaint.bgColor = ColorUtils2.withAlpha(
						textPaint.getColor(), 25);

				break;
		}
	}

	@Override
	public final void updateMeasureState(final TextPaint textPaint) {
		final int kind = this.kind;
		final Object value = this.value;
		switch (kind) {
			default:

				textPaint.setFontFeatureSettings((String) value);

				break;

			case 0:
				final TextStyleConfig config = (TextStyleConfig) value;
				config.getClass();
				textPaint.setTypeface(Typeface.MONOSPACE);
				textPaint.setTextSize(textPaint.getTextSize() * 0.87F);
				break;
		}
	}
}
