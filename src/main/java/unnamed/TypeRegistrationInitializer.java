/*
 * Singleton pair consumer. Loading the class builds a schema by nesting SchemaBuilder calls on
 * ConfigAnnotation, and accept ends every call by throwing.
 */
package unnamed;

public final class TypeRegistrationInitializer implements PairConsumer {

  public static final TypeRegistrationInitializer INSTANCE = new TypeRegistrationInitializer();

  // Builds the tagged annotation chain for tags 1 to 6; the result is not kept
  static {
      Class<ConfigAnnotation> firstType = ConfigAnnotation.class;
      Class<ConfigAnnotation> secondType = ConfigAnnotation.class;
      Class<ConfigAnnotation> thirdType = ConfigAnnotation.class;
      Class<ConfigAnnotation> fourthType = ConfigAnnotation.class;
      Class<ConfigAnnotation> fifthType = ConfigAnnotation.class;
      // Evaluated inside out: IntArgument(1) is annotated and tagged 2, that result is annotated
      // and tagged 3, and so on up to 6, with one last annotate before finish.
      SchemaBuilder.finish(SchemaBuilder.annotate(ConfigAnnotation.class,
              SchemaBuilder.tag(SchemaBuilder.annotate(fifthType,
              SchemaBuilder.tag(SchemaBuilder.annotate(fourthType, SchemaBuilder.tag(SchemaBuilder.annotate(thirdType, SchemaBuilder.tag(SchemaBuilder.annotate(secondType, SchemaBuilder.tag(SchemaBuilder.annotate(firstType, new IntArgument(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void accept(Object schema, Object registrationStage) {
      // A null schema throws NullPointerException through throw null; any other value throws
      // ClassCastException.
      if (schema == null) {
          BindingTarget registry = (BindingTarget) registrationStage;
          throw null;
      }

      throw new ClassCastException();
  }
}
