/*
 * Draws a layer as one filled quadrilateral spanning 0 to j and 0 to k of its Layer model,
 * coloured from the model's l value unless a color callback overrides it. addValueCallback
 * installs or removes callbacks for a color filter and for the color. drawLayer combines the
 * color's alpha, the layer opacity and the parent alpha into the paint. getBounds reports the same
 * rectangle mapped through n.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class SolidLayer extends BaseLayer {
    public ValueCallbackAnimation colorFilterAnimation;
    public ValueCallbackAnimation colorAnimation;
    public final Layer layerModel;
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final LPaint paint = new LPaint();

    public SolidLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        this.layerModel = layer;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layer.l);
    }

    @Override
    public final void addValueCallback(Object obj, LottieValueCallback callback) {
        super.addValueCallback(obj, callback);
        // The F property swaps in a callback-driven color filter, and a null callback drops it.
        if (obj == LottieProperty.F) {
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            } else {
                this.colorFilterAnimation = new ValueCallbackAnimation(null, callback);
                return;
            }
        }
        // The color property is keyed by Integer.valueOf(1).
        if (obj == Integer.valueOf(1)) {
            if (callback == null) {
                this.colorAnimation = null;
                this.paint.setColor(this.layerModel.l);
                return;
            }
            this.colorAnimation = new ValueCallbackAnimation(null, callback);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        float f = this.layerModel.j;
        float f2 = this.layerModel.k;
        this.rect.set(0.0f, 0.0f, f, f2);
        this.n.mapRect(this.rect);
        rectF.set(this.rect);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i, DropShadow dropShadow) {
        int opacityValue;
        int alpha = Color.alpha(this.layerModel.l);
        // A zero alpha in the model's color skips drawing entirely, even when a color callback
        // would supply an opaque color.
        if (alpha == 0) {
            return;
        }
        ValueCallbackAnimation colorAnimation = this.colorAnimation;
        Integer color;
        if (colorAnimation == null) {
            color = null;
        } else {
            color = (Integer) colorAnimation.e();
        }
        if (color != null) {
            this.paint.setColor(color.intValue());
        } else {
            this.paint.setColor(this.layerModel.l);
        }
        BaseKeyframeAnimation opacity = this.w.j;
        if (opacity == null) {
            opacityValue = 100;
        } else {
            opacityValue = ((Integer) opacity.e()).intValue();
        }
        // Model alpha, opacity percentage and the parent alpha i are multiplied together. For
        // example, alpha 255, opacity 50 and i 255 give 127.5, truncated to 127. A missing opacity
        // animation counts as 100.
        int paintAlpha = (int) (alpha / 255.0f * opacityValue / 100.0f * (i / 255.0f) * 255.0f);
        this.paint.setAlpha(paintAlpha);
        if (dropShadow != null) {
            if (Color.alpha(dropShadow.d) > 0) {
                // Float.MIN_VALUE keeps the blur radius above zero, because Paint.setShadowLayer
                // removes the shadow when the radius is 0.
                this.paint.setShadowLayer(Math.max(dropShadow.a, Float.MIN_VALUE), dropShadow.b, dropShadow.c, dropShadow.d);
            } else {
                this.paint.clearShadowLayer();
            }
        } else {
            this.paint.clearShadowLayer();
        }
        ValueCallbackAnimation colorFilterAnimation = this.colorFilterAnimation;
        if (colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterAnimation.e());
        }
        // The paint is fully configured before this check, but nothing is drawn when the combined
        // alpha truncates to 0.
        if (paintAlpha <= 0) {
            return;
        }
        float[] fArr = this.points;
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        fArr[2] = this.layerModel.j;
        fArr[3] = 0.0f;
        fArr[4] = this.layerModel.j;
        fArr[5] = this.layerModel.k;
        fArr[6] = 0.0f;
        fArr[7] = this.layerModel.k;
        // The four corners are mapped through matrix and drawn as a path, so rotation or skew
        // yields the correct quadrilateral rather than an axis-aligned box.
        matrix.mapPoints(fArr);
        this.path.reset();
        Path path = this.path;
        float[] fArr2 = this.points;
        path.moveTo(fArr2[0], fArr2[1]);
        Path path2 = this.path;
        float[] fArr3 = this.points;
        path2.lineTo(fArr3[2], fArr3[3]);
        Path path3 = this.path;
        float[] fArr4 = this.points;
        path3.lineTo(fArr4[4], fArr4[5]);
        Path path4 = this.path;
        float[] fArr5 = this.points;
        path4.lineTo(fArr5[6], fArr5[7]);
        Path path5 = this.path;
        float[] fArr6 = this.points;
        path5.lineTo(fArr6[0], fArr6[1]);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }
}
