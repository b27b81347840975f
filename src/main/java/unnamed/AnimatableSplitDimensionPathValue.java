/*
 * Combines two separately animated float values into one animatable value. It counts as static
 * only when both parts are static, and it builds its animation by pairing the animations that each
 * part creates.
 */
package unnamed;

import java.util.List;

/** @noinspection ALL */
public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final AnimatableFloatValue a;
    public final AnimatableFloatValue b;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue a, AnimatableFloatValue b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final List getKeyframes() {
        // The combined value keeps no keyframe list of its own, so its animation comes only from
        // f().
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.a.isStatic() && this.b.isStatic();
    }

    @Override
    public final BaseKeyframeAnimation f() {
        return new SplitPathAnimation(this.a.f(), this.b.f());
    }
}
