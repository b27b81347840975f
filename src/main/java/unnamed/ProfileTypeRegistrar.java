/*
 * Singleton registrar whose static initializer, run when the class first loads, builds nine nested
 * TargetType schema nodes and hands the outermost to CommonUtils.finish. Each node after the first
 * wraps the previous one tagged with a position by withPosition, and positions rise from 2 at the
 * inside to 9 at the outside. The innermost node wraps a SchemaOption(1) directly rather than a
 * positioned node.
 */
package unnamed;

public final class ProfileTypeRegistrar implements TypeRegistrar {
  /**
   * Static fields and blocks run in textual order, so this instance exists before the schema chain
   * below is built.
   */
  public static final ProfileTypeRegistrar INSTANCE = new ProfileTypeRegistrar();

  static {
    // Read from the inside out: node 1 = newSchemaNode(TargetType, SchemaOption(1)), node 2 =
    // newSchemaNode(TargetType, withPosition(node 1, 2)), and so on until node 9 =
    // newSchemaNode(TargetType, withPosition(node 8, 9)), which is passed to finish. Adding a
    // level means one more newSchemaNode/withPosition pair with the next position.
    CommonUtils.finish(
        CommonUtils.newSchemaNode(
            TargetType.class,
            CommonUtils.withPosition(
                CommonUtils.newSchemaNode(
                    TargetType.class,
                    CommonUtils.withPosition(
                        CommonUtils.newSchemaNode(
                            TargetType.class,
                            CommonUtils.withPosition(
                                CommonUtils.newSchemaNode(
                                    TargetType.class,
                                    CommonUtils.withPosition(
                                        CommonUtils.newSchemaNode(
                                            TargetType.class,
                                            CommonUtils.withPosition(
                                                CommonUtils.newSchemaNode(
                                                    TargetType.class,
                                                    CommonUtils.withPosition(
                                                        CommonUtils.newSchemaNode(
                                                            TargetType.class,
                                                            CommonUtils.withPosition(
                                                                CommonUtils.newSchemaNode(
                                                                    TargetType.class,
                                                                    CommonUtils.withPosition(
                                                                        CommonUtils.newSchemaNode(
                                                                            TargetType.class,
                                                                            new SchemaOption(1)),
                                                                        2)),
                                                                3)),
                                                        4)),
                                                5)),
                                        6)),
                                7)),
                        8)),
                9)));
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
