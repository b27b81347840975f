/*
 * Places a measured child at a horizontal offset, taking the node's animated value while an
 * animation exists and the fixed fallback otherwise.
 */
package unnamed;

public final class AnimatedSizeUpdater extends er4 implements jf3 {
   public final MeasuredChild child;
   public final AnimatedSizeNode node;
   public final float fallbackOffset;

   public AnimatedSizeUpdater(MeasuredChild child, AnimatedSizeNode node, float fallbackOffset) {
      super(1);
      this.child = child;
      this.node = node;
      this.fallbackOffset = fallbackOffset;
   }

   @Override
   public final Object invoke(Object value) {
      OffsetPlacer scope = (OffsetPlacer)value;
      AnimatableState animation = this.node.offsetAnimatable;
      float offset;
      // The animatable is read on each call, so placement follows the animation as it runs.
      if(animation != null) {
         offset = ((Number)animation.getValue2()).floatValue();
      } else {
         offset = this.fallbackOffset;
      }

      // The int cast truncates toward zero, e.g. 12.7 places at 12 and -3.9 at -3.
      OffsetPlacer.placeRelative(scope, this.child, (int)offset, 0);
      return c69.a;
   }
}
