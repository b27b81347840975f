/*
 * Holds one animation's current value and velocity: the value sits in an observable state holder
 * created at construction, while the velocity is kept as a MotionVector and turned back into a
 * value through the converter on each getVelocity call. The frame timestamp, finish timestamp and
 * running flag are plain mutable fields that other code updates between frames. The short
 * constructor starts both timestamps at Long.MIN_VALUE with isRunning false.
 */
package unnamed;

public final class AnimationState2 implements StateValue {
   public final VectorConverter converter;
   public final EventSink valueState;
   public MotionVector animationVector;
   public long lastFrameTimeNanos;
   public long finishedTimeNanos;
   public boolean isRunning;

   // Bit 4 of the mask selects the default (no initial velocity).
   public AnimationState2(VectorConverter converter, Object initialValue, MotionVector initialVelocity, int mask) {
      // For example, a mask of 4 drops any supplied velocity, so the long constructor derives one
      // from the initial value.
      this(converter, initialValue, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
   }

   public AnimationState2(VectorConverter converter, Object initialValue, MotionVector initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
      super();
      this.converter = converter;
      this.valueState = androidx.compose.runtime.d.i(initialValue);
      // A supplied velocity goes through MotionVectors.copy. With none, the initial value is
      // converted by toVector and then reset, so the velocity vector has the same shape as the
      // value.
      if (initialVelocity != null) {
         initialVelocity = MotionVectors.copy(initialVelocity);
      } else {
         initialVelocity = (MotionVector)converter.toVector.invoke(initialValue);
         initialVelocity.reset();
      }

      this.animationVector = initialVelocity;
      this.lastFrameTimeNanos = lastFrameTimeNanos;
      this.finishedTimeNanos = finishedTimeNanos;
      this.isRunning = isRunning;
   }

   public final Object getVelocity() {
      return this.converter.fromVector.invoke(this.animationVector);
   }

   @Override
   public final Object getValue() {
      return ((ReadableValue)this.valueState).getValue();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AnimationState(value=");
      builder.append(((ReadableValue)this.valueState).getValue());
      builder.append(", velocity=");
      builder.append(this.getVelocity());
      builder.append(", isRunning=");
      builder.append(this.isRunning);
      builder.append(", lastFrameTimeNanos=");
      builder.append(this.lastFrameTimeNanos);
      builder.append(", finishedTimeNanos=");
      builder.append(this.finishedTimeNanos);
      builder.append(')');
      return builder.toString();
   }
}
