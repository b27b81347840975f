/*
 * Describes a spring animation by damping ratio, stiffness and an optional target, and turns it
 * into a VectorizedSpring for a given converter. The one-argument constructor uses damping 1.0 and
 * stiffness 1500.0. Equality and hashing cover all three fields.
 */
package unnamed;

public final class SpringSpec implements AnimationSpecFactory {
    public final float dampingRatio;
    public final float stiffness;
    public final Object target;

    public SpringSpec(Object target2) {
        this(1.0f, 1500.0f, target2);
    }

    public SpringSpec(float dampingRatio2, float stiffness2, Object target2) {
        this.dampingRatio = dampingRatio2;
        this.stiffness = stiffness2;
        this.target = target2;
    }

    @Override
    public final VectorizedSpec vectorize(VectorConverter converter) {
        Object target = this.target;
        AnimVector vector;
        // A null target skips conversion, which selects the float spring below.
        if (target == null) {
            vector = null;
        } else {
            vector = (AnimVector) converter.toVector.invoke(target);
        }
        int[] switchMap = VectorizedSpecDefaults.switchMap;
        float dampingRatio = this.dampingRatio;
        float stiffness = this.stiffness;
        AnimationsProvider animations;
        if (vector != null) {
            // A converted target gives a spring that works on that vector with the stored damping
            // and stiffness.
            animations = new VectorSpringAnimations(vector, dampingRatio, stiffness);
        } else {
            // Without a target vector, fall back to a float spring with a fixed visibility threshold.
            FloatSpringAnimations floatAnimations = new FloatSpringAnimations();
            animations = floatAnimations;
            floatAnimations.spring = new FloatSpring(dampingRatio, stiffness, 0.01f);
        }
        VectorizedSpring spec = new VectorizedSpring();
        spec.animations = new AnimationsAdapter(animations);
        return spec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SpringSpec) {
            SpringSpec springSpec = (SpringSpec) obj;
            // The float fields are compared with ==, and the target with Objects2.areEqual.
            if (springSpec.dampingRatio == this.dampingRatio && springSpec.stiffness == this.stiffness && Objects2.areEqual(springSpec.target, this.target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.target;
        // The target's hash, or 0 for a null target, is multiplied by 31 and combined with the
        // damping ratio by ColorMath.hashFloat. The stiffness hash is then added.
        return Float.hashCode(this.stiffness) + ColorMath.hashFloat(((obj != null ? obj.hashCode() : 0) * 31) + 0, this.dampingRatio, 31);
    }
}
