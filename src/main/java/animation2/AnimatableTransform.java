/*
 * Groups the animatable parts of a transform as final fields: anchor, position, scale, rotation,
 * skew, skew angle and three opacity values. Any of these fields may be null, and the no-argument
 * constructor leaves every part null.
 */
package animation2;

import content.ContentNode;

import layer.ContentLayer;

import app.shape.model.ContentModel;

import render.Composition;

import t5.x_2;

import transform.TransformBase;

public final class AnimatableTransform implements ContentModel {
    public boolean dirty = false;
    public final TransformBase anchor;
    public final AnimatableValue position;
    public final SimpleAnimatableValue rotation;
    public final KeyframeShapeValue scale;
    public final SimpleAnimatableValue skewAngle;
    public final KeyframeShapeValue skew;
    public final SimpleAnimatableValue startOpacity;
    public final SimpleAnimatableValue endOpacity;
    public final SimpleAnimatableValue opacity;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field order. The seventh argument is endOpacity and the eighth
     * is startOpacity, so callers must pass them in that order.
     */
    public AnimatableTransform(TransformBase anchor, AnimatableValue position, KeyframeShapeValue scale,
                               SimpleAnimatableValue rotation, KeyframeShapeValue skew,
                               SimpleAnimatableValue skewAngle, SimpleAnimatableValue endOpacity,
                               SimpleAnimatableValue startOpacity, SimpleAnimatableValue opacity) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.opacity = opacity;
    }

    @Override
    public final ContentNode createAnimation(x_2 drawable, Composition composition, ContentLayer layer) {
        return null;
    }
}
