/*
 * Shared singleton BiConsumer whose static block builds a schema of four nested Marker3 wrappers,
 * tagged 2, 3 and 4 around a leaf numbered 1. The build result is not kept. accept ends by
 * throwing in every case.
 */
package unnamed;

public final class TypeCheckingAction implements BiConsumer {

  public static final TypeCheckingAction INSTANCE = new TypeCheckingAction();

  static {
    SchemaBuilder.build(
        SchemaBuilder.wrap(
            Marker3.class,
            SchemaBuilder.tagged(SchemaBuilder.wrap(
                Marker3.class,
                SchemaBuilder.tagged(SchemaBuilder.wrap(
                    Marker3.class,
                    SchemaBuilder.tagged(SchemaBuilder.wrap(
                        Marker3.class,
                        new SchemaLeaf(1))
                    , 2))
                , 3))
          , 4))
    );
  }

  /** Never completes normally: a null first argument throws a NullPointerException. */
  @Override
  public void accept(Object validator, Object target) {
    if (validator == null) {
      final BindingTarget generatedTarget = (BindingTarget) target;
      throw null;
    }
    // Any non-null first argument ends here with a ClassCastException.
    throw new ClassCastException();
  }
}
