/*
 * Keeps one animated value and its bounds. An AnimationState2 controller holds the value and its
 * vector, observable state holders track the running flag and current value, and a mutex orders
 * animation work. The constructor picks infinite lower and upper bound vectors that match the
 * vector's dimension. coerceToBounds clamps a value into the target bounds. animateTo and snapTo
 * run their blocks under the mutex, and reset clears the controller's vector and sets the running
 * flag to false.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AnimatableState {
    public final VectorConverter spec;
    public final Object initialValue;
    public final AnimationState2 controller;
    public final StateValue isRunning;
    public final StateValue currentValue;
    public final AnimationMutex mutex;
    public final ValueVector startStart;
    public final ValueVector startEnd;
    public final ValueVector targetStart;
    public final ValueVector targetEnd;

    public AnimatableState(Object value, VectorConverter spec, Object initialValue, int mask) {
        // Only bit value 4 of mask matters: when it is set, initialValue becomes null. For
        // example, mask 5 gives null and mask 3 keeps the argument.
        this(value, spec, (mask & 4) != 0 ? null : initialValue);
    }

    public AnimatableState(Object value, VectorConverter spec, Object initialValue) {
        this.spec = spec;
        this.initialValue = initialValue;
        this.controller = new AnimationState2(spec, value, null, 60);
        this.isRunning = androidx.compose.runtime.d.i(Boolean.FALSE);
        this.currentValue = androidx.compose.runtime.d.i(value);
        this.mutex = new AnimationMutex();
        new SpringSpec(initialValue);
        ValueVector animationVector = this.controller.animationVector;
        // The bound vectors are chosen by the controller vector's class. Vector1D, Vector2D and
        // Vector3D get their own constants, and any other vector type falls through to the 4D
        // pair.
        boolean isOneDimensional = animationVector instanceof Vector1D;
        this.startStart = isOneDimensional ? InfiniteBounds.NEGATIVE_1D : (animationVector instanceof Vector2D ? InfiniteBounds.NEGATIVE_2D : (animationVector instanceof Vector3D ? InfiniteBounds.NEGATIVE_3D : InfiniteBounds.NEGATIVE_4D));
        this.startEnd = isOneDimensional ? InfiniteBounds.POSITIVE_1D : (animationVector instanceof Vector2D ? InfiniteBounds.POSITIVE_2D : (animationVector instanceof Vector3D ? InfiniteBounds.POSITIVE_3D : InfiniteBounds.POSITIVE_4D));
        // The target bounds start as the same objects as the infinite bounds, and coerceToBounds
        // skips clamping while both pairs compare equal.
        this.targetStart = startStart;
        this.targetEnd = startEnd;
    }

    public static final Object coerceToBounds(AnimatableState animatable, Object value) {
        VectorConverter spec = animatable.spec;
        ValueVector targetEnd = animatable.targetEnd;
        ValueVector targetStart = animatable.targetStart;
        // Clamping runs only when at least one target bound differs from its infinite counterpart.
        // Otherwise the input is returned untouched.
        if (!(Objects2.areEqual(targetStart, animatable.startStart) && Objects2.areEqual(targetEnd, animatable.startEnd))) {
            ValueVector vector = (ValueVector) spec.toVector.invoke(value);
            int size = vector.getSize();
            int changed = 0;
            for (int index = 0; index < size; index++) {
                // Each out-of-range component is clamped in place on the converted vector. For
                // example, component 5 with bounds 0 to 3 becomes 3 and marks the vector as
                // changed. If no component moves, the original value object is returned rather
                // than a reconverted copy.
                if (vector.get(index) < targetStart.get(index) || vector.get(index) > targetEnd.get(index)) {
                    vector.set(MathUtils.clamp(vector.get(index), targetStart.get(index), targetEnd.get(index)), index);
                    changed = 1;
                }
            }
            if (changed != 0) {
                return spec.fromVector.invoke(vector);
            }
        }
        return value;
    }

    public static final void reset(AnimatableState animatable) {
        AnimationState2 controller = animatable.controller;
        controller.animationVector.reset();
        controller.lastFrameTimeNanos = Long.MIN_VALUE;
        StateValue isRunning = animatable.isRunning;
        Boolean falseValue = Boolean.FALSE;
        ((MutableStateHolder) isRunning).setValue(falseValue);
    }

    public static Object animateTo(AnimatableState animatable, Object target, AnimSpec animation, Continuation continuation) {
        // startValue is decoded from the controller's vector, while current comes from the value
        // state. TargetAnimation receives both, and startValue is re-encoded as its initial
        // vector.
        Object startValue = animatable.spec.fromVector.invoke(animatable.controller.animationVector);
        Object current = animatable.getValue2();
        VectorConverter spec = animatable.spec;
        TargetAnimation ik = new TargetAnimation(animation, spec, current, target, (ValueVector) spec.toVector.invoke(startValue));
        // The last frame time is read before mutate, so the block gets the time from before it
        // waited for the mutex.
        long lastFrame = animatable.controller.lastFrameTimeNanos;
        return AnimationMutex.mutate(animatable.mutex, new AnimateToBlock(animatable, startValue, ik, lastFrame, null), continuation);
    }

    public final Object getValue2() {
        return ((MutableStateHolder) this.controller.valueState).getValue();
    }

    public final Object snapTo(Object value, Continuation continuation) {
        SuspendBlock snapAction = new SuspendBlock(this, value, null, 1);
        Object result = AnimationMutex.mutate(this.mutex, snapAction, continuation);
        // A suspension marker from mutate is passed up unchanged. Any other result is replaced by
        // Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
