/*
 * Singleton PairConsumer whose accept never returns normally. Loading the class also builds three
 * nested ProtoMarker properties, starting from TagSpec(1) and wrapped by tagged calls with 2 and
 * then 3, and passes them to SchemaBuilder.finish.
 */
package unnamed;

public final class FallbackCaster implements PairConsumer {

  // Accepts no value: null fails, anything else has the wrong type.
  public final void accept(Object obj, Object obj1) {
    if (obj == null) {
      BindingTarget target = (BindingTarget) obj1;
      throw null;
    }
    throw new ClassCastException();
  }

  public static final FallbackCaster INSTANCE;

  static {
    INSTANCE = new FallbackCaster();
    SchemaBuilder.finish(SchemaBuilder.property(ProtoMarker.class,
        SchemaBuilder.tagged(SchemaBuilder.property(ProtoMarker.class,
            SchemaBuilder.tagged(SchemaBuilder.property(ProtoMarker.class, new TagSpec(1)), 2)), 3)));
  }
}
