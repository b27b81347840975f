package unnamed;

/** Callback that always fails: a null first argument ends in a null throw, any other in a cast failure. */
public final class ClassCastBridge implements BiConsumer {

  public static final ClassCastBridge INSTANCE = new ClassCastBridge();

  @Override
  public final void accept(Object first, Object second) {
    if (first == null) {
      BindingTarget bindingtarget = (BindingTarget) second;
      throw null;
    }

    throw new ClassCastException();
  }

  static {
    // This runs once at class load, after INSTANCE is created, since static initializers run in
    // textual order.
    Class<ConfigAnnotation> c = ConfigAnnotation.class;
    Class<ConfigAnnotation> c1 = ConfigAnnotation.class;
    AlgorithmIdentifier.register(AlgorithmIdentifier.typeOf(ConfigAnnotation.class,
        AlgorithmIdentifier.project(AlgorithmIdentifier.typeOf(c1,
            AlgorithmIdentifier.project(AlgorithmIdentifier.typeOf(c, new IntArgument(1)), 2)), 3)));
  }
}
