/*
 * Builds a nested Marker schema once, at class load. It exposes a singleton whose a method throws
 * on every call, whatever arguments it gets.
 */
package unnamed;

public final class MarkerRegistration implements sx5 {
   public static final MarkerRegistration INSTANCE;

   static {
      // An int factory of 1 is wrapped in Marker, repeated twice and wrapped in Marker again.
      SchemaBuilder.build(
         SchemaBuilder.annotateNested(Marker.class, SchemaBuilder.repeatNested(SchemaBuilder.annotateNested(Marker.class, new IntFactory(1)), 2))
      );
      INSTANCE = new MarkerRegistration();
   }

   @Override
   public final void a(Object config, Object builder) {
      if (config == null) {
         BindingTarget target = (BindingTarget)builder;
         // A null config is rejected with a NullPointerException.
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
