/*
 * Singleton sx5 whose static block builds a FieldTag schema entry. Its a method throws on every
 * call.
 */
package unnamed;

public final class NullEncoder implements sx5 {

  public static final NullEncoder INSTANCE =
      new NullEncoder();

  static {
    SchemaBuilder.build(SchemaBuilder.property(FieldTag.class, new FieldTagValue(1)));
  }

  @Override
  public final void a(Object input, Object output) {
    // A null input throws NullPointerException through throw null.
    if (input == null) {
      BindingTarget writer = (BindingTarget) output;
      throw null;
    } else {
      throw new ClassCastException();
    }
  }
}
