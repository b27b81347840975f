/*
 * Singleton registrar whose static initializer, run when the class first loads, registers Marker
 * with a Factory2(1) through CommonUtils.
 */
package unnamed;

public final class MarkerTypeRegistrar implements TypeRegistrar {
  public static final MarkerTypeRegistrar INSTANCE = new MarkerTypeRegistrar();

  static {
    CommonUtils.finish(CommonUtils.registerWith(Marker.class, new Factory2(1)));
  }

  @Override
  public final void accept(Object schema, Object target) {
    if (schema == null) {
      RegistrationTarget registrationTarget = (RegistrationTarget) target;
      throw null;
    }
    throw new ClassCastException();
  }
}
