/*
 * Animates a point from two separate SimpleAnimatableValue parts, start and end, and combines
 * their point keyframes into one CompoundKeyframes.
 */
package animation2;

import animation.CompoundKeyframes;
import animation.KeyframeContent;
import animation.PointKeyframes;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final SimpleAnimatableValue end;
    public final SimpleAnimatableValue start;

    public AnimatableSplitDimensionPathValue(SimpleAnimatableValue start, SimpleAnimatableValue end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final KeyframeContent createContent() {
        // The casts hold because SimpleAnimatableValue.createContent returns PointKeyframes.
        return new CompoundKeyframes((PointKeyframes) this.start.createContent(), (PointKeyframes) this.end.createContent());
    }

    @Override
    public final List getKeyframes() {
        // There is no single keyframe list here, because the keyframes live in the two parts.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.start.isStatic() && this.end.isStatic();
    }
}
