/*
 * Single shared instance whose static initializer builds a schema by nesting ConfigAnnotation
 * types around an IntArgument(1), with indices 2 and 3 between them.
 */
package unnamed;

public final class TypeBinder implements sx5 {
   public static final TypeBinder INSTANCE;

   static {
      Class type = ConfigAnnotation.class;
      INSTANCE = new TypeBinder();
      SchemaBuilder.build(SchemaBuilder.attachType(ConfigAnnotation.class, SchemaBuilder.attachIndex(SchemaBuilder.attachType(type, SchemaBuilder.attachIndex(SchemaBuilder.attachType(type, new IntArgument(1)), 2)), 3)));
   }

   @Override
   public final void a(Object value, Object target) {
      if (value == null) {
         BindingTarget binding = (BindingTarget)target;
         throw null;
      }
      throw new ClassCastException();
   }
}
