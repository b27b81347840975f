/*
 * Draws a stroke on an animation layer, taking its color from a keyframe animation and optionally
 * tinting it with a color filter set through a value callback. The constructor converts the
 * stroke's cap and join ordinals to Paint constants. It also registers the color animation with
 * the layer and listens to its updates. draw evaluates the current color into the paint, applies
 * the filter if one is set, and leaves the rest to the base class.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends BaseStrokeContent {

    public final AnimationLayer layer;
    public final String name;
    public final boolean hidden;
    public final MultiTypeKeyframeAnimation colorAnimation;
    public CallbackAnimation colorFilter;

    public StrokeContent(AnimationTarget lottieDrawable, AnimationLayer layer, StrokeShape stroke) {
        // Cap ordinal 0 gives BUTT, 1 gives ROUND and any other value gives SQUARE. Join ordinal 0
        // gives MITER, 1 ROUND, 2 BEVEL, and any other value gives null.
        super(
                lottieDrawable,
                layer,
                ExceptionUtilsKt.ordinal(stroke.capType) != 0 ? (ExceptionUtilsKt.ordinal(stroke.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND) : Paint.Cap.BUTT,
                ExceptionUtilsKt.ordinal(stroke.joinType) != 0 ? (ExceptionUtilsKt.ordinal(stroke.joinType) != 1 ? (ExceptionUtilsKt.ordinal(stroke.joinType) != 2 ? null : Paint.Join.BEVEL) : Paint.Join.ROUND) : Paint.Join.MITER,
                stroke.miterLimit,
                stroke.opacity,
                stroke.width,
                stroke.dashPattern,
                stroke.dashOffset
        );

        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        this.colorAnimation = (MultiTypeKeyframeAnimation) stroke.color.createAnimation();
        // This object listens to the color animation and the layer holds it, the same two steps
        // done for the filter animation below.
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public final void addValueCallback(Object o, PropertyCallback callback) {
        super.addValueCallback(o, callback);

        PointF anchorPoint = AnimationProperties.ANCHOR_POINT;
        // Matched by identity against a boxed 2. Integer.valueOf caches small values, so a
        // caller's autoboxed 2 is the same object.
        Integer colorKey = 2;
        if (o == colorKey) {
            this.colorAnimation.setValueCallback(callback);
        } else if (o == AnimationProperties.COLOR_FILTER) {
            // The previous filter animation is removed from the layer first, so replacing or
            // clearing it leaves no old animation attached.
            if (this.colorFilter != null) {
                this.layer.removeAnimation(this.colorFilter);
            }
            // A null callback clears the filter field, and draw then skips setting a filter.
            if (callback == null) {
                this.colorFilter = null;
            } else {
                this.colorFilter = new CallbackAnimation(null, callback);
                this.colorFilter.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilter);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowInfo shadow) {
        // A hidden stroke skips drawing entirely, including the color update.
        if (this.hidden) {
            return;
        }

        var color = this.colorAnimation;
        // The color is computed again on every draw from the current keyframe and its interpolated
        // progress.
        int value = color.interpolateInt(color.keyframes.currentKeyframe(), color.getInterpolatedCurrentKeyframeProgress());

        Paint paint = this.paint;
        paint.setColor(value);

        if (this.colorFilter != null) {
            paint.setColorFilter((ColorFilter) this.colorFilter.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha, shadow);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
