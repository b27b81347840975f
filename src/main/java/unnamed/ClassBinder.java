/*
 * Single shared instance whose static initializer builds a schema by nesting TargetType wrappers
 * around a SchemaOption(1), with index wrappers 2, 3 and 4 between them.
 */
package unnamed;

public final class ClassBinder implements sx5 {
   public static final ClassBinder INSTANCE;

   static {
      Class type = TargetType.class;
      INSTANCE = new ClassBinder();
      SchemaBuilder.build(SchemaBuilder.wrapWithType(TargetType.class, SchemaBuilder.wrapWithIndex(SchemaBuilder.wrapWithType(type, SchemaBuilder.wrapWithIndex(SchemaBuilder.wrapWithType(type, SchemaBuilder.wrapWithIndex(SchemaBuilder.wrapWithType(type, new SchemaOption(1)), 2)), 3)), 4)));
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
