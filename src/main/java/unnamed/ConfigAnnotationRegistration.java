/*
 * Builds a nested ConfigAnnotation schema once, at class load. It exposes a singleton whose a
 * method throws on every call: a NullPointerException for a null config and a ClassCastException
 * otherwise.
 */
package unnamed;

public final class ConfigAnnotationRegistration implements sx5 {
   public static final ConfigAnnotationRegistration INSTANCE;

   static {
      Class configClass = ConfigAnnotation.class;
      Class methodClass = ConfigAnnotation.class;
      // The schema is built inside out: an int argument of 1 is annotated and repeated twice,
      // annotated again, repeated three times and annotated once more.
      SchemaBuilder.build(SchemaBuilder.annotate(configClass, SchemaBuilder.repeat(SchemaBuilder.annotate(methodClass, SchemaBuilder.repeat(SchemaBuilder.annotate(configClass, new IntArgument(1)), 2)), 3)));
      INSTANCE = new ConfigAnnotationRegistration();
   }

   @Override
   public final void a(Object config, Object builder) {
      if (config == null) {
         BindingTarget target = (BindingTarget)builder;
         // A null config is rejected with a NullPointerException.
         throw null;
      } else {
         // Any non-null config ends here without the builder being read.
         throw new ClassCastException();
      }
   }
}
