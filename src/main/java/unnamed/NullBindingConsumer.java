package unnamed;

/**
 * accept never returns normally: a non-null marker raises ClassCastException. Loading the class
 * registers a schema built for Marker3 with SchemaBuilder.
 */
public final class NullBindingConsumer implements BindingHandler {
  public static final NullBindingConsumer INSTANCE = new NullBindingConsumer();

  @Override
  public final void accept(Object marker, Object binding) {
    if (marker == null) {
      BindingTarget target = (BindingTarget)binding;
      throw null;
    } else {
      throw new ClassCastException();
    }
  }

  static {
    Class<Marker3> markerClass = Marker3.class;
    SchemaBuilder.register(SchemaBuilder.forType(Marker3.class, SchemaBuilder.repeated(SchemaBuilder.forType(markerClass, new TypeRule(1)), 2)));
  }
}
