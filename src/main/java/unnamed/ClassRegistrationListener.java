/*
 * Singleton PairConsumer whose class initializer registers one schema with SchemaBuilder. The
 * schema nests five Marker3 specs inside one another, with depth numbers 2 through 5, around a
 * LeafSpec(1).
 */
package unnamed;

public final class ClassRegistrationListener implements PairConsumer {
  public static final ClassRegistrationListener INSTANCE = new ClassRegistrationListener();

  static {
    // Runs once, when the class is initialized; static initializers run in text order, so INSTANCE
    // already exists when this registration happens.
    SchemaBuilder.register(
      SchemaBuilder.create(
        Marker3.class,
        SchemaBuilder.nest(
          SchemaBuilder.create(
            Marker3.class,
            SchemaBuilder.nest(
              SchemaBuilder.create(
                Marker3.class,
                SchemaBuilder.nest(
                  SchemaBuilder.create(
                    Marker3.class,
                    SchemaBuilder.nest(
                      SchemaBuilder.create(
                        Marker3.class,
                        new LeafSpec(1)
                      ),
                      2
                    )
                  ),
                  3
                )
              ),
              4
            )
          ),
          5
        )
      )
    );
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    if (obj == null) {
      BindingTarget bindingTarget = (BindingTarget) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
