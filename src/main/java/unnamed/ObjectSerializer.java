/*
 * Singleton serializer. Its class initialization builds a schema for Marker3 through
 * SchemaBuilder, and its serialize method ends in an exception for every input.
 */
package unnamed;

public final class ObjectSerializer implements BiConsumer {
   public static final ObjectSerializer INSTANCE = new ObjectSerializer();

   static {
      Class<Marker3> markerClass = Marker3.class;
      SchemaBuilder.build(SchemaBuilder.of(Marker3.class, SchemaBuilder.repeat(SchemaBuilder.of(markerClass, new FieldDescriptor(1)), 2)));
   }

   @Override
   public final void serialize(Object value, Object target) {
      // throw null raises NullPointerException for a null value; any other value raises
      // ClassCastException.
      if (value == null) {
         BindingTarget binding = (BindingTarget)target;
         throw null;
      }

      throw new ClassCastException();
   }
}
